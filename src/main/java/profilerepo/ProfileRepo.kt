/*
 * Saves profile sections and reads similar profiles, running the blocking calls on the IO
 * dispatcher.
 */
package profilerepo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.profile.state.ProfileStateManager
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.repo.profile.ProfileApi
import com.zalvara.android.ui.complete_your_profile.model.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the member's own profile sections. */
class ProfileRepo(private val api: () -> ProfileApi, private val store: ProfileStateManager) {
    /**
     * Each call builds a new LiveData whose block runs once it has an active observer. It first
     * emits loading with the submitted profile, then the network Resource.
     */
    fun updateProfileData(profile: Profile, section: String): LiveData<Resource<Profile>> = liveData {
        emit(Resource.loading(profile))
        emit(withContext(Dispatchers.IO) { NetworkHandler(api().updateProfile(section, profile)).handle() })
    }

    /** Ids of the profiles similar to [profileId]: the first page of its similar_profiles list. */
    suspend fun similarProfiles(profileId: String): List<String> = withContext(Dispatchers.IO) {
        // A failed call or a missing page gives an empty list; the profiles are handed to the
        // store before being reduced to ids.
        NetworkHandler(api().getProfiles("similar_profiles", 1, mapOf("profile_id" to profileId))).handle().data?.profiles.orEmpty().also { store.keepProfiles(it) }.map { it.id }
    }
}
