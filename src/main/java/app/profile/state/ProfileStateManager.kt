/*
 * Single contract through which profile screens read and change profile data in three styles:
 * LiveData observers, suspending fetches, and plain or callback-based calls. Most per-profile
 * reads are keyed by a profile id, while list-level operations such as ids, paging, filters,
 * search, localities and selection are keyed by a ProfileTypeConstants value. Some streams wrap
 * results in Resource to carry status, whereas observeProfile and observeProfileDetail hand out
 * bare Profile values. Separate calls set state that spans lists: loading, active, blocked ids,
 * the enabled and selected types, and the most-preferred toggle.
 */
package app.profile.state

import androidx.lifecycle.LiveData
import app.profile.ProfileIcon
import chat.ChatState
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.repo.chat.RealTimeChatIsMemberFilteredOut
import com.zalvara.android.repo.profile.data.PaginatedList
import com.zalvara.android.repo.profile.decorators.DECORATOR
import com.zalvara.android.ui.advanced_search.dataLayer.entities.search.AdvanceSearch
import com.zalvara.android.ui.profile.detail.data.ChatStatus
import com.zalvara.android.ui.profile.detail.data.ContactDetails
import com.zalvara.android.ui.profile.detail.data.Profile
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import profilelist.ProfileMatch
import profilelist.ProfileSection

interface ProfileStateManager {
    /** Keeps profiles that came with another answer (e.g. a live event's matches) for their cards. */
    fun saveProfiles(profiles: List<Profile>)

    /** Section-based reactive profile access */
    fun observeSections(profileIds: List<String>): LiveData<List<ProfileSection>>

    /** Reactive access to full profile details */
    fun observeProfileDetail(profileId: String): LiveData<Profile>
    fun observeProfile(profileId: String): LiveData<Profile>

    /** Reactive access to profile ID list */
    fun observeProfileIds(type: ProfileTypeConstants): LiveData<Resource<PaginatedList<String>>>
    /**
     * Takes the same argument and returns the same type as observeProfileIds, so the signature
     * alone does not tell the two apart.
     */
    fun observePagedIds(type: ProfileTypeConstants): LiveData<Resource<PaginatedList<String>>>

    /** Reactive resource wrapper for profile queries */
    fun observeProfileResource(profileId: String): LiveData<Resource<Profile>>
    /**
     * Same name and signature as ProfileRepository.getProfileDetails, so a class implementing both
     * interfaces satisfies them with one method.
     */
    fun getProfileDetails(profileId: String): LiveData<Resource<Profile>>

    /** Reactive chat status access */
    fun observeChatStatus(profileId: String): LiveData<ChatState>

    /** Suspending fetches */
    suspend fun fetchProfiles(profileIds: List<String>): List<ProfileSection>
    suspend fun fetchProfilesByIds(profileIds: List<String>): List<ProfileIcon>
    suspend fun fetchMatches(type: ProfileTypeConstants, filter: Int): List<ProfileMatch>
    suspend fun fetchProfileDetails(profileId: String): Profile
    suspend fun fetchProfile(profileId: String): Profile

    /**
     * Returns a non-null Profile directly rather than LiveData or Resource, so the caller gets no
     * loading or error status from it.
     */
    fun getProfile(profileId: String): Profile
    fun updateChatStatus(profileId: String, chatStatus: ChatStatus, chatMessage: String)
    fun removeProfile(profileId: String)
    fun setLoading(refreshing: Boolean)
    fun setActive(active: Boolean)
    /**
     * Unlike getProfile, the answer comes wrapped in a Resource, and the call also takes a
     * DECORATOR.
     */
    fun getProfileSync(profileId: String,decorator: DECORATOR): Resource<Profile>
    fun updateDecorator(profileId: String, decorator: DECORATOR)

    /**
     * Callback form of a profile load; onError takes no argument, so the cause of a failure does
     * not reach the caller.
     */
    fun loadProfile(profileId: String, onSuccess: (Profile) -> Unit, onError: () -> Unit)

    /**
     * The defaults let callers refresh a type with no advanced search and an empty parameter map.
     */
    fun refresh(
        type: ProfileTypeConstants,
        advanceSearch: AdvanceSearch? = null,
        searchParams: Map<String, Any> = emptyMap()
    )

    fun getProfileList(type: ProfileTypeConstants): LiveData<Resource<PaginatedList<Profile>>>

    fun getAvailableLocations(): LiveData<List<String>>
    fun resetFilters(type: ProfileTypeConstants)
    fun isTypeEnabled(type: ProfileTypeConstants): Boolean
    fun setPageIndex(type: ProfileTypeConstants, index: Int)
    fun getLoadedLocality(): LiveData<Pair<String,Boolean>>
    fun getLocalities(type: ProfileTypeConstants): LiveData<List<String>>
    suspend fun loadIds(type: ProfileTypeConstants): List<String>
    /** Keeps profiles that came outside the lists (similar profiles), observable by id. */
    fun keepProfiles(profiles: List<Profile>)
    /**
     * Filter values here may be null, unlike the non-null maps taken by refresh and
     * searchProfiles.
     */
    fun applyFilters(type: ProfileTypeConstants, searchParams: Map<String,Any?>)
    /**
     * Paging bounds and values are passed as strings, so callers convert numbers before calling.
     */
    fun searchProfiles(
        typeLocated: ProfileTypeConstants,
        advanceSearch: AdvanceSearch,
        from: String, limit: String, value: String, value1: String, additionalParams: Map<String, Any>
    )
    fun updateSearchParams( type: ProfileTypeConstants, from: String, limit: String, value: String, additionalParams: Map<String, Any>)
    fun clearFilters(type: ProfileTypeConstants)

    fun clearAll()
    /** Drops the profiles of earlier loads that no list shows any more. */
    fun deleteOldProfile()
    /** Reloads the lists under the refine (filter) that the member set. */
    fun refine()
    fun resetPaging(type: ProfileTypeConstants)
    fun clearCache()
    fun getChatMemberFilter(profileId: String): RealTimeChatIsMemberFilteredOut

    fun getMostPreferredToggleState(): LiveData<Boolean>
    fun setMostPreferred(toggled: Boolean)
    fun getContactDetails(profileId: String): LiveData<Resource<ContactDetails>>
    fun saveDecorator(profileId: String, decorator: DECORATOR, clickAction: String, navigationTrackingName: String)
    /**
     * Selects or deselects a batch of ids of one type at once; the Boolean picks which.
     */
    fun setSelection(type: ProfileTypeConstants, ids: List<String>, selected: Boolean)
    fun setBlockedIds(blockedIds: List<String>)
    fun setTypes(types: List<ProfileTypeConstants>)
    fun selectType(type: ProfileTypeConstants)
    fun deselectType(type: ProfileTypeConstants)
    fun setSelectedTypes(tag: String, types: List<ProfileTypeConstants>)
}
