/*
 * Binds the swipe matches container: a header with filter, sort, switcher and undo buttons, the
 * card stack frame, a no-result panel, the connected-profiles bottom sheet and an onboarding
 * placeholder. bind is the only way to create one.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.odiashaadi.android.R

/** Binding of layout fragment_swipe_matches_container, with its header, no-result panel and bottom sheet. */
class FragmentSwipeMatchesContainerBinding private constructor(val root: View) {
    /**
     * Header looks up its buttons in the whole root, not inside an include.
     */
    val header = Header(root)
    val matchesStackContainer: FrameLayout = root.findViewById(R.id.matches_stack_container)
    val noResultCase = NoResultCase(root.findViewById(R.id.no_result_case))
    /**
     * The bottom_sheet view is cast to ConstraintLayout on lookup, so that view must be one or
     * binding throws.
     */
    val connectedBottomsheet = ConnectedBottomsheet(root.findViewById(R.id.bottom_sheet))
    val swipeMatchesOnboardingPlaceholder: FrameLayout = root.findViewById(R.id.swipe_matches_onboarding_placeholder)

    class Header(root: View) {
        val btnFilter: Button = root.findViewById(R.id.btn_filter)
        val imgFilterIndicator: ImageView = root.findViewById(R.id.img_filter_indicator)
        val btnSort: Button = root.findViewById(R.id.btn_sort)
        val btnSwitcher: Button = root.findViewById(R.id.btn_switcher)
        val btnUndo: Button = root.findViewById(R.id.btn_undo)
    }

    /**
     * NoResultCase keeps its root, so callers can show or hide the whole panel.
     */
    class NoResultCase(val root: View) {
        val txtTitle: TextView = root.findViewById(R.id.txt_title)
        val btnAction: Button = root.findViewById(R.id.btn_action)
    }

    class ConnectedBottomsheet(val bottomSheet: ConstraintLayout) {
        /**
         * root is the same view as bottomSheet, typed as a plain View.
         */
        val root: View = bottomSheet
        val connectedListContainer: FrameLayout = bottomSheet.findViewById(R.id.connected_list_container)
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSwipeMatchesContainerBinding(view)
    }
}

/** Binding of layout dialog_just_join_upgrade. */
class DialogJustJoinUpgradeBinding private constructor(val root: View) {
    val profileImage: ImageView = root.findViewById(R.id.profile_image)
    val txtHeading: TextView = root.findViewById(R.id.txt_heading)
    val btnUpgrade: Button = root.findViewById(R.id.btn_upgrade)
    val btnCancel: Button = root.findViewById(R.id.btn_cancel)
    val btnNotNow: Button = root.findViewById(R.id.btn_not_now)

    companion object {
        // Inflated with a null parent, so the root's layout_ attributes are dropped and nothing is
        // attached.
        fun inflate(inflater: LayoutInflater) = DialogJustJoinUpgradeBinding(inflater.inflate(R.layout.dialog_just_join_upgrade, null))
    }
}
