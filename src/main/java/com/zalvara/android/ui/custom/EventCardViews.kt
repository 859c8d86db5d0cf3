/*
 * Two small views for event cards. One shows a given date string as it is. The other is a frame
 * that limits its first child, if that child is a TextView, to two lines until toggled.
 */
package com.zalvara.android.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/** An event's date on its card, e.g. "14 Mar". */
class EventDateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setDate(date: String) {
        text = date
    }
}

/** Shows its text child in two lines, or whole once expanded. */
class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var isExpanded = false
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        (getChildAt(0) as? TextView)?.maxLines = COLLAPSED_LINES
    }

    fun toggle(animate: Boolean) {
        isExpanded = !isExpanded
        (getChildAt(0) as? TextView)?.maxLines = if (isExpanded) Int.MAX_VALUE else COLLAPSED_LINES
    }

    private companion object {
        const val COLLAPSED_LINES = 2
    }
}
