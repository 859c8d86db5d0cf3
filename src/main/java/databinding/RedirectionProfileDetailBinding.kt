/*
 * Wraps an inflated profile-detail page and looks up its single redirect button, which is typed
 * only as a View.
 */
package databinding

import android.view.View
import com.odiashaadi.android.R

/** Binding of layout fragment_redirection_profile_detail: its one redirect button. */
class RedirectionProfileDetailBinding private constructor(val root: View) {
    val redirectButton: View = root.findViewById(R.id.redirect_button)

    companion object {
        @JvmStatic
        fun bind(root: View) = RedirectionProfileDetailBinding(root)
    }
}
