/*
 * Window-inset and density helpers for views.
 */
package viewutils

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The view's padding when [doOnApplyWindowInsets] was called. */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** Calls [block] with each window insets the view gets, and its first padding. */
fun doOnApplyWindowInsets(view: View, block: (View, WindowInsetsCompat, InitialPadding) -> Unit) {
    /**
     * Padding is captured once here, so block can add each new inset to the original padding
     * instead of stacking insets.
     */
    val padding = InitialPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    /**
     * Insets are returned unconsumed, so child views still receive them.
     */
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> block(v, insets, padding); insets }
    ViewCompat.requestApplyInsets(view)
}

/**
 * Scales by screen density: 8 dp at density 2.0 gives 16f.
 */
fun dpToPx(context: Context, dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
