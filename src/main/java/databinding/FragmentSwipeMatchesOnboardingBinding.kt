/*
 * Binds the swipe onboarding screen: a header include with undo, skip and swipe buttons, the card
 * stack list and an empty-case include. bind is the only way to create one.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.odiashaadi.android.R

/** Binding of layout fragment_swipe_matches_onboarding and its header and empty-case groups. */
class FragmentSwipeMatchesOnboardingBinding private constructor(val root: View) {
    /**
     * The header and empty-case groups look up views only inside their own includes.
     */
    val header = SwipeOnboardingHeaderBinding(root.findViewById(R.id.header))
    val cardStack: RecyclerView = root.findViewById(R.id.card_stack)
    val emptyCase = SwipeOnboardingEmptyCaseBinding(root.findViewById(R.id.empty_case))

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSwipeMatchesOnboardingBinding(view)
    }
}

class SwipeOnboardingHeaderBinding(val root: View) {
    val undoButton: Button = root.findViewById(R.id.undo_button)
    val imgUndoHighlighter: ImageView = root.findViewById(R.id.img_undo_highlighter)
    val skipButton: Button = root.findViewById(R.id.skip_button)
    val swipeLeftButton: Button = root.findViewById(R.id.swipe_left_button)
    val swipeRightButton: Button = root.findViewById(R.id.swipe_right_button)
}

class SwipeOnboardingEmptyCaseBinding(val root: View) {
    /**
     * There are two empty-case layouts, a disabled one and a normal one, and this binding leaves
     * which one shows to the caller.
     */
    val clEmptyCaseDisabled: View = root.findViewById(R.id.cl_empty_case_disabled)
    val clEmptyCase: View = root.findViewById(R.id.cl_empty_case)
}
