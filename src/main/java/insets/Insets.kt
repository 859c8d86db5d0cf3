/*
 * Records a view's padding once, then passes that same padding to the insets callback on every
 * dispatch. The callback can therefore add insets to the original padding rather than to padding
 * it has already adjusted.
 */
package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** A view's padding before any insets were applied. */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** Calls [block] with the window insets each time they are dispatched to [view], with its first padding. */
fun applyWindowInsets(view: View, block: (View, WindowInsetsCompat, InitialPadding) -> Unit) {
    val initial = InitialPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> block(v, insets, initial); insets }
    /**
     * A view that is already attached may have missed the dispatch, so a new one is requested; a
     * detached view receives its insets when it attaches.
     */
    if (view.isAttachedToWindow) ViewCompat.requestApplyInsets(view)
}

/** The padding that insets listeners are handed (the onboarding page's name). */
typealias InsetsPosition = InitialPadding

fun View.applyInsetsListener(block: (View, WindowInsetsCompat, InsetsPosition) -> Unit) = applyWindowInsets(this, block)
