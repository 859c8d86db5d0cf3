/*
 * Two extension names for one insets helper: both hand the view and block to applyWindowInsets
 * unchanged.
 */
package p50

import android.view.View
import androidx.core.view.WindowInsetsCompat
import insets.InitialPadding
import insets.applyWindowInsets

fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, InitialPadding) -> Unit) = applyWindowInsets(this, block)

fun View.applyWindowInsetsListener(block: (View, WindowInsetsCompat, InitialPadding) -> Unit) = applyWindowInsets(this, block)
