/*
 * Sends a card menu choice to the profile API on an IO scope and reports it through live data that
 * starts as loading. When a removing action succeeds, the profile leaves the shared profile state
 * on the main thread before the result is posted.
 */
package com.zalvara.android.model.profile.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.profile.state.ProfileStateManager
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.repo.profile.ProfileApi
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Sends a card's menu action to the backend; hidden or blocked profiles leave the lists. */
class ProfileOptionUseCase(
    private val api: () -> ProfileApi,
    private val profiles: ProfileStateManager
) : IProfileOption.UseCase {

    override fun getProfileMenu(profileId: String): LiveData<List<String>> = liveData {
        // Reads the shortlisted ids once, so the menu does not change if the shortlist changes
        // later. When nothing is loaded, the profile counts as not shortlisted.
        val shortlisted = profiles.observePagedIds(ProfileTypeConstants.shortlisted).value?.data?.data.orEmpty()
        emit(listOf(if (profileId in shortlisted) "un_shortlist" else "shortlist", "dont_show_again", "report", "block"))
    }

    /** Sends the option at once; the result follows on the returned live data. */
    override fun onProfileMenuOptionClick(holder: IProfileOption.UseCase.ProfileOptionDataHolder): LiveData<Resource<*>> {
        val state = MutableLiveData<Resource<*>>(Resource.loading<Any>())
        scope.launch {
            val result = NetworkHandler(api().performAction(holder.profileId, holder.actionType)).handle()
            // Failures and all other actions leave the profile in the lists.
            if (result.status == Status.SUCCESS && holder.actionType in listOf("dont_show_again", "block", "report", "decline")) {
                withContext(Dispatchers.Main) { profiles.removeProfile(holder.profileId) }
            }
            state.postValue(result)
        }
        return state
    }

    /**
     * Not tied to any lifecycle, so a started call runs to the end even if nothing observes its
     * result.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
}
