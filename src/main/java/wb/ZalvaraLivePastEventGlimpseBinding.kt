/*
 * Binding of the past-events carousel, a ViewPager2 with its dots indicator, which exposes the
 * inflated view through ViewBinding's getRoot.
 */
package wb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.odiashaadi.android.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/** Binding of layout layout_zalvara_live_past_event_glimpse: the past events' video carousel. */
class ZalvaraLivePastEventGlimpseBinding private constructor(private val rootView: View) : ViewBinding {
    val viewPager: ViewPager2 = rootView.findViewById(R.id.view_pager)
    val dotsIndicator: DotsIndicator = rootView.findViewById(R.id.dots_indicator)

    override fun getRoot() = rootView

    companion object {
        /**
         * Passing parent lets the inflater build the root's layout params from it; attach decides
         * whether the root is added to that parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ZalvaraLivePastEventGlimpseBinding(inflater.inflate(R.layout.layout_zalvara_live_past_event_glimpse, parent, attach))
    }
}
