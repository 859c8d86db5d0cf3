package contextualphoto

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.odiashaadi.android.R

/** Asks the member for a photo of their own, where an action needs one. */
class ContextualPhotoLauncher {
    fun launch(fragment: Fragment) {
        AlertDialog.Builder(fragment.requireContext()).setMessage(R.string.contextual_photo_message)
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
