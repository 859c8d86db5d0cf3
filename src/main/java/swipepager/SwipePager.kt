/*
 * Holds the chosen profile type in LiveData and switches the id stream to the store's paged ids
 * for that type. profileIdsForSpecifiedType emits nothing until init sets a type, because
 * switchMap waits for a source value. Changing the type drops the previous type's stream.
 */
package swipepager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.profile.state.ProfileStateManager
import com.zalvara.android.MyApplication
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.repo.profile.data.PaginatedList
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants

/** The ids of the profile list that the swipe stack shows, loaded from the profile store. */
class SwipePager(private val profiles: ProfileStateManager) {
    private val type = MutableLiveData<ProfileTypeConstants>()

    val profileIdsForSpecifiedType: LiveData<Resource<PaginatedList<String>>> = type.switchMap { profiles.observePagedIds(it) }

    /**
     * A getter, so every read asks the store again instead of keeping one LiveData.
     */
    val mostPreferredToggleState: LiveData<Boolean> get() = profiles.getMostPreferredToggleState()

    /** Shows [profileType] and loads its first page. */
    fun init(profileType: ProfileTypeConstants) {
        // Setting value directly requires the main thread.
        type.value = profileType
        profiles.refresh(profileType)
    }

    /** Leaves the refine (filter) state. */
    fun removeRefine() {
        // With no type set yet, only the app-wide filter flag is cleared.
        type.value?.let { profiles.clearFilters(it) }
        MyApplication.getInstance().setFilterSelected(false)
    }
}
