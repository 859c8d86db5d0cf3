// Stand-in for the dots indicator library (com.tbuonomo:dotsindicator), whose published POM can't
// be resolved here: one dot per page of a ViewPager2, the current page's dot filled.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun setViewPager2(viewPager2: ViewPager2) {
        val adapter = viewPager2.adapter ?: return
        fun draw() {
            removeAllViews()
            repeat(adapter.itemCount) { page ->
                addView(View(context).apply {
                    setBackgroundColor(if (page == viewPager2.currentItem) Color.DKGRAY else Color.LTGRAY)
                    // The dots are fixed 16-pixel squares, while the library draws rounded dots
                    // sized and coloured by its dotsSize and dotsColor attributes.
                    layoutParams = LayoutParams(16, 16).apply { marginEnd = 8 }
                })
            }
        }
        adapter.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onChanged() = draw()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = draw()
        })
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = draw()
        })
        draw()
    }
}
