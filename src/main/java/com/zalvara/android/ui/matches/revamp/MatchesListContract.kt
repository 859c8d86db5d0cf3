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

/**
 * View contract for the matches list. State reaches the UI through the LiveData fields, and the
 * functions are screen or user actions.
 */
interface MatchesListContract : BaseView, ErrorView, MessageView, TrackingView {

  fun isLoading(): LiveData<Boolean>
  val matchesList: LiveData<List<AdapterItem>>
  fun getMatchesListState(): LiveData<MatchesListState>
  val matchesCards: LiveData<List<MatchesCard>>

  fun onMatchAction(id: String, name: String, actionName: String)
  fun openProfile(profileType: ProfileTypeConstants, journey: EventJourney)
  fun removeRefine()
  fun refine()
  fun refreshMatches()
  fun loadMatches()
  fun deleteOldProfile()
  fun submitList(items: List<AdapterItem>)
  fun setSortOrder(order: String)
  /**
   * All four filter values arrive together in one call.
   */
  fun onFilterApplied(
      filterV1: String,
      filterV2: String,
      type: String,
      connectStatus: String
  )
}
