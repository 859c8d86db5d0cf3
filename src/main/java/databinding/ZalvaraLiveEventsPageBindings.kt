/*
 * Wraps the events page host and the events page itself, each through bind from an already
 * inflated view. The page looks up its list, back button and toolbar shadow once, at construction.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.odiashaadi.android.R

/** Binding of layout activity_zalvara_live_multi_event_listing: the events page's container. */
class ActivityShaadiLiveMultiEventListingBinding private constructor(val root: View) {
    /**
     * Has no view fields; it only exposes the host's root.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityShaadiLiveMultiEventListingBinding(view)
    }
}

/** Binding of layout fragment_zalvara_live_event_details: the events page. */
class FragmentShaadiLiveEventDetailsBinding private constructor(val root: View) {
    val eventList: RecyclerView = root.findViewById(R.id.event_list)
    val backButton: View = root.findViewById(R.id.back_button)
    val toolbarShadow: View = root.findViewById(R.id.toolbar_shadow)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentShaadiLiveEventDetailsBinding(view)
    }
}
