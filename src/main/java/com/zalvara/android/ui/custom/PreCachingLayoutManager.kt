/*
 * A linear layout manager, never reversed, that asks RecyclerView for a fixed amount of extra
 * layout space.
 */
package com.zalvara.android.ui.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A linear layout manager that lays out [extraLayoutSpace] pixels beyond the screen, so the next items are ready. */
class PreCachingLayoutManager(context: Context?, orientation: Int, private val extraLayoutSpace: Int) :
    LinearLayoutManager(context, orientation, false) {
    constructor(context: Context?, extraLayoutSpace: Int) : this(context, VERTICAL, extraLayoutSpace)

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Fills both slots, start and end, so e.g. 600 lays out 600 extra pixels before and after
        // the visible area.
        extraLayoutSpace.fill(this.extraLayoutSpace)
    }
}
