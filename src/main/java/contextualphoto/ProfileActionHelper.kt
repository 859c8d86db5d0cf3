/*
 * Prompts for a photo when an action on a profile is refused with the photo_required short code.
 * Other responses are left alone.
 */
package contextualphoto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ActionResponse

/** What follows an action on a profile: a refusal for want of a photo asks the member for one. */
object ProfileActionHelper {
    const val PHOTO_REQUIRED = "photo_required"

    fun handle(response: Resource<ActionResponse>, fm: FragmentManager, fragment: Fragment, launcher: ContextualPhotoLauncher, eventId: String?) {
        // Nothing is shown once the manager has saved its state, since showing a dialog fragment
        // at that point throws.
        if (response.errorModel?.message_shortcode == PHOTO_REQUIRED && !fm.isStateSaved) launcher.launch(fragment, eventId)
    }
}
