/*
 * Keeps one MutableLiveData per profile id and one per list type, so every screen observing the
 * same id or type shares a single holder. Lists hold only ids. loadPage fetches a page on the
 * network dispatcher, caches each returned profile under its id, and posts the merged ids. Readers
 * such as getProfileList and fetchProfiles resolve ids against that cache and skip any id that has
 * no cached profile. Filters are saved per type before a reload, and blocked ids are removed from
 * the lists and kept out of later pages.
 */
package com.zalvara.android.repo.profile

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.profile.ProfileIcon
import app.profile.state.ProfileRepository
import app.profile.state.ProfileStateManager
import chat.ChatState
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.repo.chat.RealTimeChatIsMemberFilteredOut
import com.zalvara.android.repo.profile.data.PaginatedList
import com.zalvara.android.repo.profile.decorators.DECORATOR
import com.zalvara.android.ui.advanced_search.dataLayer.entities.search.AdvanceSearch
import com.zalvara.android.ui.profile.detail.data.ChatStatus
import com.zalvara.android.ui.profile.detail.data.ContactDetails
import com.zalvara.android.ui.profile.detail.data.Profile
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.utils.AppCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.PagingRepository
import profilelist.ProfileMatch
import profilelist.ProfileSection
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's one store of profiles and profile lists, and its profile repository. Lists are loaded
 * page by page through [PagingRepository]; every profile a page brings is kept and observable by id.
 */
class ProfileStateManagerImpl(
    private val paging: PagingRepository,
    private val dispatchers: AppCoroutineDispatchers
) : ProfileStateManager, ProfileRepository {

    /**
     * SupervisorJob keeps one failed page load from cancelling the other loads launched in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.networkIO)
    /**
     * Holders are created on first request, before any data arrives, so an observer can subscribe
     * to an id that loads later.
     */
    private val profiles = ConcurrentHashMap<String, MutableLiveData<Profile>>()
    /**
     * For each list type, the ids of all loaded pages in order, wrapped with the status and paging
     * info.
     */
    private val lists = ConcurrentHashMap<ProfileTypeConstants, MutableLiveData<Resource<PaginatedList<String>>>>()
    private val chats = ConcurrentHashMap<String, MutableLiveData<ChatState>>()
    private val decorators = ConcurrentHashMap<String, DECORATOR>()
    private val filters = ConcurrentHashMap<ProfileTypeConstants, Map<String, Any?>>()
    private val selections = ConcurrentHashMap<ProfileTypeConstants, MutableSet<String>>()
    private val selectedTypes = ConcurrentHashMap<String, List<ProfileTypeConstants>>()
    private val types = mutableSetOf<ProfileTypeConstants>()
    /**
     * Ids removed from every list now and filtered out of pages loaded later. getChatMemberFilter
     * also answers from this set.
     */
    private val blockedIds = mutableSetOf<String>()
    private val loading = MutableLiveData(false)
    private val mostPreferred = MutableLiveData(false)
    private val locality = MutableLiveData<Pair<String, Boolean>>()
    private var active = true

    /**
     * On a ConcurrentMap, getOrPut stores the holder with putIfAbsent, so racing callers all
     * receive the same holder.
     */
    private fun profileData(id: String) = profiles.getOrPut(id) { MutableLiveData() }
    private fun listData(type: ProfileTypeConstants) = lists.getOrPut(type) { MutableLiveData() }
    /**
     * Null for an unknown id and for a holder an observer created before any data arrived. Because
     * every write uses postValue, a profile that was just kept may still read as null until the
     * main thread applies it.
     */
    private fun cached(id: String): Profile? = profiles[id]?.value

    /** Loads page [index] of [type]; page 1 replaces the list, later pages are appended. */
    private suspend fun loadPage(type: ProfileTypeConstants, index: Int): Resource<PaginatedList<String>> {
        val list = listData(type)
        // Earlier ids are kept only for later pages. Page 1 starts from nothing, so a refresh
        // drops stale ids.
        val before = if (index > 1) list.value?.data?.data.orEmpty() else emptyList()
        // While a later page loads, the current data stays visible. Page 1 shows no data while it
        // loads.
        list.postValue(Resource.loading(list.value?.data?.takeIf { index > 1 }))
        // Null filter values are dropped and the rest are sent as strings, e.g. {"age": 30,
        // "place": null} sends only age=30.
        val result = withContext(dispatchers.networkIO) { paging.loadPage(type, index, filters[type].orEmpty().mapNotNull { (k, v) -> v?.let { k to it.toString() } }.toMap()) }
        val page = result.data
        val resource = if (result.status == Status.SUCCESS && page != null) {
            // The profiles are posted before the ids, so their values are queued for the main
            // thread first.
            keepProfiles(page.profiles)
            // A list asked for near a place names it (picked by the member), or "nearby" for their own location.
            (filters[type]?.get("place") as? String)?.let { locality.postValue(it.ifEmpty { "nearby" } to it.isNotEmpty()) }
            // Blocked ids are left out of the new page, and duplicates keep their first position,
            // e.g. before [a, b] and page [b, c] give [a, b, c].
            val ids = (before + page.profiles.map { it.id }.filterNot { it in blockedIds }).distinct()
            Resource.success(PaginatedList(ids, page.page, page.hasMore))
        } else Resource(result.status, list.value?.data, result.errorModel)
        list.postValue(resource)
        return resource
    }

    override fun observeSections(profileIds: List<String>): LiveData<List<ProfileSection>> =
        MutableLiveData(profileIds.mapNotNull { cached(it) }.map { ProfileSection(it) })

    override fun observeProfileDetail(profileId: String): LiveData<Profile> = profileData(profileId)
    override fun observeProfile(profileId: String): LiveData<Profile> = profileData(profileId)
    /**
     * Uses postValue, so it can be called from any thread, and observers see the profiles once the
     * main thread runs.
     */
    override fun saveProfiles(profiles: List<Profile>) = profiles.forEach { profileData(it.id).postValue(it) }
    override fun observeProfileIds(type: ProfileTypeConstants) = observePagedIds(type)
    override fun observePagedIds(type: ProfileTypeConstants): LiveData<Resource<PaginatedList<String>>> = listData(type)

    override fun observeProfileResource(profileId: String): LiveData<Resource<Profile>> =
        profileData(profileId).map { Resource.success(it) }

    override fun getProfileDetails(profileId: String) = observeProfileResource(profileId)
    override fun getProfileDetailsForSectionListing(profileId: String) = observeProfileResource(profileId)

    /** Reloads the lists that hold the profile, which bring it afresh. */
    override fun refreshProfile(profileId: String, decorator: DECORATOR) {
        decorators[profileId] = decorator
        // Every list whose current ids contain the profile reloads from page 1. A profile that is
        // in no loaded list triggers nothing.
        lists.filterValues { profileId in it.value?.data?.data.orEmpty() }.keys.forEach { refresh(it) }
    }
    override fun observeChatStatus(profileId: String): LiveData<ChatState> = chats.getOrPut(profileId) { MutableLiveData() }

    override suspend fun fetchProfiles(profileIds: List<String>) = profileIds.mapNotNull { cached(it) }.map { ProfileSection(it) }

    override suspend fun fetchProfilesByIds(profileIds: List<String>) =
        profileIds.mapNotNull { cached(it) }.map { ProfileIcon(it.basic.displayName, it.photoDetails.displayPicture?.smallImage) }

    /**
     * Always loads page 1 without passing filters and keeps at most filter profiles, e.g. filter 3
     * on a page of 20 gives 3. A negative filter makes take throw. These profiles are not cached.
     */
    override suspend fun fetchMatches(type: ProfileTypeConstants, filter: Int): List<ProfileMatch> =
        withContext(dispatchers.networkIO) { paging.loadPage(type, 1) }.data?.profiles.orEmpty().take(filter).map { ProfileMatch(it) }

    override suspend fun fetchProfileDetails(profileId: String) = getProfile(profileId)
    override suspend fun fetchProfile(profileId: String) = getProfile(profileId)
    override fun getProfile(profileId: String): Profile = cached(profileId) ?: Profile(id = profileId)

    override fun updateChatStatus(profileId: String, chatStatus: ChatStatus, chatMessage: String) {
        (observeChatStatus(profileId) as MutableLiveData).postValue(ChatState(chatStatus, chatMessage))
    }

    override fun removeProfile(profileId: String) {
        // Only lists whose current value holds the id change. Their status, page and hasMore are
        // kept.
        lists.values.forEach { list ->
            list.value?.takeIf { it.data?.data?.contains(profileId) == true }?.let { res ->
                val update = res.copy(data = res.data!!.copy(data = res.data.data!! - profileId))
                // Set at once on the main thread, so that a removal right after reads this one.
                if (Looper.myLooper() == Looper.getMainLooper()) list.value = update else list.postValue(update)
            }
        }
    }

    override fun setLoading(refreshing: Boolean) = loading.postValue(refreshing)
    override fun setActive(active: Boolean) { this.active = active }

    /**
     * Stores the decorator even when the profile is not cached, and answers only from the cache.
     */
    override fun getProfileSync(profileId: String, decorator: DECORATOR): Resource<Profile> {
        decorators[profileId] = decorator
        return cached(profileId)?.let { Resource.success(it) } ?: Resource.error(null, "Profile not loaded")
    }

    override fun updateDecorator(profileId: String, decorator: DECORATOR) { decorators[profileId] = decorator }

    override fun loadProfile(profileId: String, onSuccess: (Profile) -> Unit, onError: () -> Unit) {
        cached(profileId)?.let(onSuccess) ?: onError()
    }

    override fun refresh(type: ProfileTypeConstants, advanceSearch: AdvanceSearch?, searchParams: Map<String, Any>) {
        // The advanced-search params come first, so when a key also appears in searchParams, the
        // searchParams value wins.
        filters[type] = (advanceSearch?.params ?: emptyMap<String, Any>()) + searchParams
        paging.clear(type)
        scope.launch { loadPage(type, 1) }
    }

    override fun getProfileList(type: ProfileTypeConstants): LiveData<Resource<PaginatedList<Profile>>> =
        listData(type).map { res ->
            Resource(res.status, res.data?.let { page -> PaginatedList(page.data?.mapNotNull { cached(it) }, page.page, page.hasMore) }, res.errorModel)
        }

    override fun getAvailableLocations(): LiveData<List<String>> = locality.map { listOf(it.first) }
    override fun resetFilters(type: ProfileTypeConstants) { filters.remove(type) }
    override fun isTypeEnabled(type: ProfileTypeConstants) = types.isEmpty() || type in types

    override fun setPageIndex(type: ProfileTypeConstants, index: Int) {
        // Loads any page index directly. For an index above 1 it appends to the ids already held,
        // and distinct keeps a reloaded page from adding duplicates.
        scope.launch { loadPage(type, index) }
    }

    override fun getLoadedLocality(): LiveData<Pair<String, Boolean>> = locality
    override fun getLocalities(type: ProfileTypeConstants): LiveData<List<String>> = getAvailableLocations()
    /**
     * Waits for page 1 with the saved filters and returns its ids. On failure it returns the
     * previous ids, or an empty list if there were none.
     */
    override suspend fun loadIds(type: ProfileTypeConstants) = loadPage(type, 1).data?.data.orEmpty()
    override fun keepProfiles(profiles: List<Profile>) = profiles.forEach { profileData(it.id).postValue(it) }

    override fun applyFilters(type: ProfileTypeConstants, searchParams: Map<String, Any?>) {
        filters[type] = searchParams
        refresh(type)
    }

    override fun searchProfiles(
        typeLocated: ProfileTypeConstants, advanceSearch: AdvanceSearch,
        from: String, limit: String, value: String, value1: String, additionalParams: Map<String, Any>
    ) = refresh(typeLocated, advanceSearch, additionalParams)

    override fun updateSearchParams(type: ProfileTypeConstants, from: String, limit: String, value: String, additionalParams: Map<String, Any>) {
        // Only saves the params. Nothing reloads until a later page load reads them.
        filters[type] = additionalParams
    }

    override fun clearFilters(type: ProfileTypeConstants) { filters.remove(type) }

    override fun clearAll() {
        // Paging state is cleared for each known type before the maps are emptied. Cached
        // profiles, blocked ids and types remain.
        lists.keys.forEach { paging.clear(it) }
        lists.clear(); filters.clear(); selections.clear()
    }

    override fun deleteOldProfile() {
        // Drops every cached profile whose id is in no loaded list. The holder is removed with it,
        // so anyone still observing it gets no further values.
        val shown = lists.values.flatMap { it.value?.data?.data.orEmpty() }.toSet()
        profiles.keys.retainAll(shown)
    }

    override fun refine() = lists.keys.forEach { refresh(it) }

    override fun resetPaging(type: ProfileTypeConstants) = paging.clear(type)
    override fun clearCache() = profiles.clear()

    override fun getChatMemberFilter(profileId: String) = RealTimeChatIsMemberFilteredOut(profileId, profileId in blockedIds)

    override fun getMostPreferredToggleState(): LiveData<Boolean> = mostPreferred
    override fun setMostPreferred(toggled: Boolean) = mostPreferred.postValue(toggled)

    override fun getContactDetails(profileId: String): LiveData<Resource<ContactDetails>> =
        MutableLiveData(Resource.success(ContactDetails(profileId)))

    override fun saveDecorator(profileId: String, decorator: DECORATOR, clickAction: String, navigationTrackingName: String) {
        decorators[profileId] = decorator
    }

    override fun setSelection(type: ProfileTypeConstants, ids: List<String>, selected: Boolean) {
        val set = selections.getOrPut(type) { mutableSetOf() }
        if (selected) set.addAll(ids) else set.removeAll(ids.toSet())
    }

    override fun setBlockedIds(blockedIds: List<String>) {
        // The new list replaces the old one, then each id is removed from every list. Ids
        // unblocked here return only when their list reloads.
        this.blockedIds.clear(); this.blockedIds.addAll(blockedIds)
        blockedIds.forEach { removeProfile(it) }
    }

    override fun setTypes(types: List<ProfileTypeConstants>) { this.types.clear(); this.types.addAll(types) }
    override fun selectType(type: ProfileTypeConstants) { types.add(type) }
    override fun deselectType(type: ProfileTypeConstants) { types.remove(type) }
    override fun setSelectedTypes(tag: String, types: List<ProfileTypeConstants>) { selectedTypes[tag] = types }
}
