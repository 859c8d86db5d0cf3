/*
 * Binds one profile type's paged ids from the profile store into a single LiveData, and turns
 * screen calls into store refreshes and page requests. init must come first: until a type is set,
 * the loading methods do nothing. The last location sent is remembered, so plain refreshes repeat
 * it.
 */
package logic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.profile.state.ProfileStateManager
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.repo.profile.data.PaginatedList
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants

/** Loads one matches list (the type given to [init]) page by page from the profile store. */
class MatchesListLogic(private val profiles: ProfileStateManager) {

    private var type: ProfileTypeConstants? = null
    private var refined = false
    private var nudgeDismissed = false
    /** The last location asked for; a refresh (pull, refine) keeps it. */
    private var location: Map<String, Any> = emptyMap()

    val profileIdsForSpecifiedType = MediatorLiveData<Resource<PaginatedList<String>>>()
    val loadedLocality: LiveData<Pair<String, Boolean>> = profiles.getLoadedLocality()

    fun init(type: ProfileTypeConstants) {
        if (this.type == type) return
        // Switching type detaches the old type's source, so its pages stop reaching the list.
        this.type?.let { profileIdsForSpecifiedType.removeSource(profiles.observePagedIds(it)) }
        this.type = type
        profileIdsForSpecifiedType.addSource(profiles.observePagedIds(type)) { profileIdsForSpecifiedType.value = it }
    }

    /** Loads the first page unless the list is already loaded or loading. */
    fun updateWithLatestData() {
        val type = type ?: return
        // A null or failed status also triggers a refresh; only a list that loaded successfully or
        // is still loading is left alone.
        if (profiles.observePagedIds(type).value?.status !in listOf(Status.SUCCESS, Status.LOADING)) profiles.refresh(type)
    }

    fun refresh() {
        type?.let { profiles.refresh(it, searchParams = location) }
    }

    fun refresh(isCurrentLocation: String, latitude: String, longitude: String, selectedPlaceText: String) {
        // The place name goes only with this request. The stored location leaves it out, so a
        // later plain refresh sends the coordinates alone.
        type?.let { profiles.refresh(it, searchParams = locationParams(isCurrentLocation, latitude, longitude) + ("place" to selectedPlaceText)) }
    }

    fun updateWithLocationLatestData(isCurrentLocation: String, latitude: String, longitude: String) {
        type?.let { profiles.refresh(it, searchParams = locationParams(isCurrentLocation, latitude, longitude)) }
    }

    private fun locationParams(isCurrentLocation: String, latitude: String, longitude: String) =
        mapOf("is_current_location" to isCurrentLocation, "latitude" to latitude, "longitude" to longitude).also { location = it }

    fun loadMoreProfilesOfType() {
        val type = type ?: return
        // Asks for the page after the one held; with no data yet it asks for page 1.
        profiles.setPageIndex(type, (profiles.observePagedIds(type).value?.data?.page ?: 0) + 1)
    }

    fun triggerNudgeDismiss() {
        nudgeDismissed = true
    }

    fun deleteOldProfile() {
        type?.let { profiles.resetPaging(it) }
    }

    fun getMostPreferredToggleState(): LiveData<Boolean> = profiles.getMostPreferredToggleState()

    fun onListGone() = profiles.setActive(false)

    fun isRefine() = refined

    fun refine() {
        refined = true
        refresh()
    }

    fun removeRefine() {
        refined = false
        // Filters are cleared in the store before the refresh, so the new request goes without
        // them.
        type?.let { profiles.clearFilters(it) }
        refresh()
    }

    /** Ids of the featured (premium) profiles; loads them on first use. */
    fun getPremiumCarouselData(): LiveData<List<String>> {
        val featured = profiles.observePagedIds(ProfileTypeConstants.featured)
        // The featured list is loaded only while it has no value, so later calls reuse it.
        if (featured.value == null) profiles.refresh(ProfileTypeConstants.featured)
        // A result without data maps to an empty list.
        return featured.map { it.data?.data.orEmpty() }
    }
}
