/*
 * Wraps the inflated live-matches fragment and looks up its one list. The binding sets no adapter
 * or layout manager on that list.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.odiashaadi.android.R

/** Binding of layout zalvara_live_matches_container_fragment: a live event's matches. */
class ShaadiLiveMatchesContainerFragmentBinding private constructor(val root: View) {
    val matchesRecyclerView: RecyclerView = root.findViewById(R.id.matches_recycler_view)

    companion object {
        @JvmStatic
        fun bind(view: View) = ShaadiLiveMatchesContainerFragmentBinding(view)
    }
}
