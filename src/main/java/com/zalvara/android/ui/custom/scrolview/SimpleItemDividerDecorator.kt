/*
 * Adds the gap before every item except the first, so n items get n−1 gaps, e.g. space 16 with 4
 * items adds 48 px.
 */
package com.zalvara.android.ui.custom.scrolview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [space] pixels between items, along the row when [horizontal], else down the column. */
class SimpleItemDividerDecorator(private val space: Int, private val horizontal: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) return
        if (horizontal) outRect.left = space else outRect.top = space
    }
}
