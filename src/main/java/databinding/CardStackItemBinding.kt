/*
 * Binds one tutorial card of the swipe stack and its four included overlays: right, left, mistake
 * and undo.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.odiashaadi.android.R

/** Binding of layout card_stack_item: one overlay for each way a tutorial card asks to be swiped. */
class CardStackItemBinding private constructor(val root: View) {
    val cardRoot: View = root.findViewById(R.id.card_root)
    /**
     * Each overlay looks up its views inside its own include, so card1_root and img_avatar can
     * repeat across overlays.
     */
    val cardRightSwipe = CardSwipeOverlayBinding(root.findViewById(R.id.card_right_swipe))
    val cardLeftSwipe = CardSwipeOverlayBinding(root.findViewById(R.id.card_left_swipe))
    val cardOnMistakeSwipe = CardSwipeOverlayBinding(root.findViewById(R.id.card_on_mistake_swipe))
    /**
     * The undo overlay adds a scrim, a conclusion scrim and a conclusion layout to the shared
     * overlay views.
     */
    val cardOnUndoSwipe = CardUndoOverlayBinding(root.findViewById(R.id.card_on_undo_swipe))

    companion object {
        // attach is passed straight to the inflater, and when it is true the view is added to
        // parent at once.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            CardStackItemBinding(inflater.inflate(R.layout.card_stack_item, parent, attach))
    }
}

open class CardSwipeOverlayBinding(val root: View) {
    val card1Root: View = root.findViewById(R.id.card1_root)
    val imgAvatar: ImageView = root.findViewById(R.id.img_avatar)
}

class CardUndoOverlayBinding(root: View) : CardSwipeOverlayBinding(root) {
    val imgScrim: ImageView = root.findViewById(R.id.img_scrim)
    val imgScrimConclusion: ImageView = root.findViewById(R.id.img_scrim_conclusion)
    val layoutConclusion: View = root.findViewById(R.id.layout_conclusion)
}
