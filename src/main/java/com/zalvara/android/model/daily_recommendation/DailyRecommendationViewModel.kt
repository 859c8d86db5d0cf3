/*
 * Turns each repository result into a tab state and keeps the pager's id list, in which add-on
 * pages appear by their DrAddOnType name among the profile ids. Viewed ids come from the backend
 * and from the member's skips and actions, and are never cleared. The first unviewed profile
 * decides where the pager opens. removeAddOn rebuilds the ids without the removed type and reopens
 * the pager.
 */
package com.zalvara.android.model.daily_recommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.feature.dr_addons.DrAddOnType
import com.zalvara.android.utils.AppCoroutineDispatchers
import journey.EventJourney
import kotlinx.coroutines.launch

/**
 * The daily recommendations tab: today's profiles with the verification add-on pages mixed in.
 * Positions "with add-on" are pager positions; "without add-on" count profiles only.
 */
class DailyRecommendationViewModel(
    private val repo: DRRepo,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    private var day = DRDay()
    private val viewed = mutableSetOf<String>()
    private val removedAddOns = mutableSetOf<DrAddOnType>()
    private var ids: List<String> = emptyList()
    /**
     * -1 means no action since the last reset.
     */
    private var lastActionPosition = -1

    /**
     * Every repository emission becomes a state; a failed load with no data gives null.
     */
    private val _state = MediatorLiveData<DRStates>().apply { addSource(repo.observeToday()) { value = stateOf(it) } }
    val state: LiveData<DRStates> = _state

    /** The profile (without add-ons) the member is on. */
    var currentPosition = 0

    /** Profiles left to view today, the count on the tab. */
    val valueForTab: Int get() = day.profiles.count { it.id !in viewed }

    val timeLeft: Long get() = day.timeLeft

    private fun stateOf(resource: Resource<DRDay>): DRStates? {
        if (resource.status == Status.LOADING) return DRStates.Loading
        day = resource.data ?: return null
        viewed.addAll(day.viewed)
        ids = pagerIds()
        val first = day.profiles.indexOfFirst { it.id !in viewed }
        return when {
            // Checked before the plain empty case, so a member who has already seen the countdown
            // gets the search variant.
            day.profiles.isEmpty() && repo.noRecommendationViewed -> DRStates.NoRecommendationWithSearch(day.timeLeft)
            day.profiles.isEmpty() -> DRStates.NoRecommendation(day.timeLeft)
            first < 0 -> DRStates.ViewedAll
            else -> DRStates.ShowProfiles(ids, positionWithAddOn(first).also { currentPosition = first })
        }
    }

    private fun pagerIds(): List<String> {
        val addOns = day.addOns.filter { it.type !in removedAddOns }
        // With profiles a and b, an email add-on at 0 and an add-on of type T at 5, the ids are
        // DR_EMAIL_VERIFICATION, a, b, T. Add-ons go before the profile at their position, and
        // positions past the last profile go at the end.
        return day.profiles.flatMapIndexed { i, profile -> addOns.filter { it.position == i }.map { it.type.name } + profile.id } +
            addOns.filter { it.position >= day.profiles.size }.map { it.type.name }
    }

    /**
     * A profile id equal to a DrAddOnType name would also count as an add-on.
     */
    fun isAddOn(id: String) = DrAddOnType.values().any { it.name == id }

    /**
     * Counts the profiles before a pager position: with ids EMAIL, a, b, position 2 gives 1.
     */
    fun positionWithoutAddOn(position: Int) = ids.take(position).count { !isAddOn(it) }

    /**
     * Gives the pager index of the n-th profile: with ids EMAIL, a, b, n = 1 gives 2. Past the
     * last profile it gives ids.size.
     */
    fun positionWithAddOn(position: Int) = ids.indices.filter { !isAddOn(ids[it]) }.getOrElse(position) { ids.size }

    /** Takes the add-on page of [type] out of the pager, which then opens at [position]. */
    fun removeAddOn(position: Int, type: DrAddOnType) {
        // A type that is not in the pager is ignored.
        if (type.name !in ids) return
        removedAddOns += type
        ids = pagerIds()
        // The position is clamped into the new, shorter list.
        _state.value = DRStates.ShowProfiles(ids, position.coerceIn(0, ids.lastIndex))
    }

    fun resetLastActionPosition() {
        lastActionPosition = -1
    }

    /** A profile page the member did not act on and has not viewed yet. */
    fun canMarkAsSkip(position: Int) =
        position != lastActionPosition && ids.getOrNull(position)?.let { !isAddOn(it) && it !in viewed } == true

    fun markAsSkipped(profileId: String, eventJourney: EventJourney) {
        viewed += profileId
        // The profile counts as viewed at once; the result of the skip call is not used.
        viewModelScope.launch(dispatchers.networkIO) { repo.skip(profileId, eventJourney) }
    }

    /** The action itself reached the backend through its own call; here the profile counts as viewed. */
    fun onProfileActionPerformed(profileId: String, eventJourney: EventJourney) {
        // Stores the profile's pager index, or -1 if it is not there, so that canMarkAsSkip passes
        // over that page.
        lastActionPosition = ids.indexOf(profileId)
        viewed += profileId
    }

    fun seenAllTodaysProfile() {
        // Replaces the state directly; the next repository emission overrides it.
        _state.value = DRStates.ViewedAllNow
    }

    fun markNoDRViewed() {
        // Stored in the repository, so later results with no profiles give
        // NoRecommendationWithSearch.
        repo.noRecommendationViewed = true
    }
}
