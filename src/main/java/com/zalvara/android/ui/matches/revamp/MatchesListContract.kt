/*
 * Defines what a matches list screen needs from its model: LiveData streams for loading, list
 * items, list state, cards and the search hint, plus commands to load, refine, refresh and act on
 * profiles. The default methods give the near-me listing its own names; each one forwards to a
 * member declared here or in the inherited view interfaces. Implementers therefore supply only the
 * core set, and both listings share one behaviour.
 */
package com.zalvara.android.ui.matches.revamp

import androidx.lifecycle.LiveData
import com.zalvara.android.ui.matches.revamp.data.MatchesListState
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import base.BaseView
import views.ErrorView
import views.MessageView
import tracking.TrackingView
import journey.EventJourney
import adapter.AdapterItem
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.ui.matches.revamp.nearme.SearchHint

interface MatchesListContract : BaseView, ErrorView, MessageView, TrackingView {

  fun isLoading(): LiveData<Boolean>
  val matchesList: LiveData<List<AdapterItem>>
  fun getMatchesListState(): LiveData<MatchesListState>
  val matchesCards: LiveData<List<MatchesCard>>

  /**
   * The current-location flag and the coordinates are all passed as strings.
   */
  fun fetchWithLocation(isCurrentLocation: String, latitude: String, longitude: String)
  fun init(profileType: ProfileTypeConstants, journey: EventJourney)
  fun removeRefine()
  fun refine()
  fun refreshMatches()
  fun loadMatches()
  fun deleteOldProfile()
  fun submitList(items: List<AdapterItem>)
  fun setProfileId(profileId: String)
  /**
   * All four location values arrive together in one call.
   */
  fun updateLocation(
      isCurrentLocation: String,
      latitude: String,
      longitude: String,
      selectedPlaceText: String
  )

  // The near-me listing's names for the members above.
  fun getMatches(): LiveData<List<AdapterItem>> = matchesList
  fun getListState(): LiveData<MatchesListState> = getMatchesListState()
  fun getMessages(): LiveData<String> = getActionMessage()
  fun onActionResponse(resource: Resource<ActionResponse>) = onActionResult(resource)
  fun onStateConsumed() = clearState()
  /** The profile being reported, for the report action that follows. */
  fun onReportStarted(profileId: String) = setProfileId(profileId)
  fun onItemVisible(position: Int) = onPositionReached(position)
  /**
   * Copies params into a new mutable map before forwarding, so the caller's map is not handed on;
   * a null map stays null.
   */
  fun performAction(actionType: String, params: Map<String, String>?, resetProfile: Boolean, viewText: String) =
      onActionClick(actionType, params?.toMutableMap(), resetProfile, viewText)

  /** The place the list is shown for. */
  fun getSearchHint(): LiveData<SearchHint>
  /** An action's result; a successful connect then loads the profile's similar profiles. */
  fun onSimilarProfileAction(resource: Resource<ActionResponse>, customPosition: Boolean)
  fun loadSimilarProfiles(profileId: ProfileId, notifyUser: Boolean, customPosition: Boolean)
}
