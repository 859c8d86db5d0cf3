/*
 * Wraps the live-event screen's root and its fragment container. Because the constructor is
 * private, bind is the only way to create one.
 */
package databinding

import android.view.View
import com.odiashaadi.android.R

/** Binding of layout activity_zalvara_live_event: the live event's container. */
class ActivityShaadiLiveEventBinding private constructor(val root: View) {
    val fragmentContainer: View = root.findViewById(R.id.fragment_container)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityShaadiLiveEventBinding(view)
    }
}
