/*
 * Opens the add-a-photo bottom sheet inside a profile page, passing that page's profile id and an
 * optional event reference.
 */
package contextualphoto

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoBottomSheet

/** Asks the member for a photo of their own, where an action on the profile of [fragment]'s page needs one. */
class ContextualPhotoLauncher {
    fun launch(fragment: Fragment, eventRef: String? = null) {
        // The sheet goes into the fragment's child fragment manager under the tag
        // contextual_photo, so it belongs to that page.
        ContextualPhotoBottomSheet().apply {
            // A profile page's arguments name its profile as "param1".
            arguments = bundleOf("profile_id" to fragment.arguments?.getString("param1"), "evtref" to eventRef)
        }.show(fragment.childFragmentManager, "contextual_photo")
    }
}
