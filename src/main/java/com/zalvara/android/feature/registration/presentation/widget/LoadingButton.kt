/*
 * Swaps its text for an ellipsis and stops taking clicks while busy, then restores both on
 * hideLoading.
 */
package com.zalvara.android.feature.registration.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A button that shows it is busy while its work runs (its text replaced by dots, clicks off). */
class LoadingButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {
    private var label: CharSequence? = null

    fun showLoading() {
        // The label is saved only the first time, so a second showLoading call does not save the
        // ellipsis as the label.
        if (label == null) label = text
        text = "…"
        isClickable = false
    }

    fun hideLoading() {
        label?.let { text = it }
        label = null
        isClickable = true
    }

    /** Runs [block] once the busy state has been shown to its end. */
    fun onAnimationEnd(block: () -> Unit) {
        // post runs this on a later pass of the view's message queue, restoring the label before
        // block runs.
        post { hideLoading(); block() }
    }
}
