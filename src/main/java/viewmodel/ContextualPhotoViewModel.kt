/*
 * Serves the add-photo prompt. It maps the store's profile details resource to a small Item with
 * picture URL, name and gender, keeping the status and error, and stores the time the prompt was
 * dismissed in preferences.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.profile.state.ProfileStateManager
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.ui.profile.detail.data.GenderEnum

/** The prompt to add a photo: its [title] and the other member's photo, name and gender. */
class ContextualPhotoViewModel(private val profiles: ProfileStateManager, private val prefs: AppPreferenceHelper, val title: String) : ViewModel() {

    class Item(val imageUrl: String?, val displayName: String?, val gender: GenderEnum?)

    fun fetchProfile(profileId: String): LiveData<Resource<Item>> = Transformations.map(profiles.getProfileDetails(profileId)) {
        /**
         * Only the display picture's small image is used, so a missing picture gives a null
         * imageUrl. A resource with null data keeps null data.
         */
        Resource(it.status, it.data?.let { p -> Item(p.photoDetails.displayPicture?.smallImage, p.basic.displayName, GenderEnum.getEnum(p.basic.gender)) }, it.errorModel)
    }

    /** The prompt closed: when, kept in the preferences. */
    fun onDismissed() = prefs.preferences.edit().putLong(KEY_DISMISSED_AT, System.currentTimeMillis()).apply()

    companion object {
        const val KEY_DISMISSED_AT = "contextual_photo_dismissed_at"
    }
}
