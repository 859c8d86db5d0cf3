package profilerepo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.repo.profile.ProfileApi
import com.zalvara.android.ui.complete_your_profile.model.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the member's own profile sections. */
class ProfileRepo(private val api: () -> ProfileApi) {
    fun updateProfileData(profile: Profile, section: String): LiveData<Resource<Profile>> = liveData {
        emit(Resource.loading(profile))
        emit(withContext(Dispatchers.IO) { NetworkHandler(api().updateProfile(section, profile)).handle() })
    }
}
