/*
 * Inflates the profile view and passes the four looked-up children to the private constructor, so
 * the binding's views are fixed once it is built. justJoined drives the visibility of the mark.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.matches.ui.ProfileCardView
import com.odiashaadi.android.R

/** Binding of layout profile_view; justJoined shows the "Just joined" mark. */
class ProfileViewBinding private constructor(
    val root: FrameLayout,
    val borderContainer: FrameLayout,
    val cardContainer: FrameLayout,
    val profileCard: ProfileCardView,
    val justJoinedView: TextView
) {
    /**
     * The initializer does not run the setter, so the mark keeps its XML visibility until
     * justJoined is first assigned. After that, true shows the mark and false removes it from
     * layout with GONE.
     */
    var justJoined: Boolean = false
        set(value) {
            field = value
            justJoinedView.visibility = if (value) View.VISIBLE else View.GONE
        }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProfileViewBinding {
            // The view returned by inflate must be a FrameLayout; otherwise the cast throws
            // ClassCastException.
            val root = inflater.inflate(R.layout.profile_view, parent, attach) as FrameLayout
            return ProfileViewBinding(
                root, root.findViewById(R.id.border_container), root.findViewById(R.id.card_container),
                root.findViewById(R.id.profile_card), root.findViewById(R.id.just_joined)
            )
        }
    }
}
