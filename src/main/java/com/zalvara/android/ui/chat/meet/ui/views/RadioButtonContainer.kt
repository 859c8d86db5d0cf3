/*
 * Stacks radio buttons in a vertical column at full width. Each button gets the top margin that
 * the margin handler computes from its index.
 */
package com.zalvara.android.ui.chat.meet.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton

/** The gap above each of a list's radio buttons: none above the first. */
class ZalvaraLivePastEventsMarginHandler {
    /**
     * Converts 12 dp to pixels with the screen density and truncates the result, e.g. density 2.75
     * gives 33 px for every button after the first.
     */
    fun topMargin(context: Context, index: Int) = if (index == 0) 0 else (12 * context.resources.displayMetrics.density).toInt()
}

/** A column of radio buttons, spaced by a margin handler. */
class RadioButtonContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun addRadioButton(button: RadioButton, index: Int, count: Int, margins: ZalvaraLivePastEventsMarginHandler) =
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = margins.topMargin(context, index) })
}
