/*
 * Binds the dr_redesign layout: a pager container, a progress bar and a placeholder frame for a
 * fragment.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.odiashaadi.android.R

/** Binding of layout dr_redesign. */
class DrRedesignBinding private constructor(val root: View) {
    val drPagerContainer: FrameLayout = root.findViewById(R.id.dr_pager_container)
    val drProgress: ProgressBar = root.findViewById(R.id.dr_progress)
    val fragDrPlaceHolder: FrameLayout = root.findViewById(R.id.frag_dr_place_holder)

    companion object {
        // Inflating is the only way to create one, and attach true adds the root to parent
        // immediately.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            DrRedesignBinding(inflater.inflate(R.layout.dr_redesign, parent, attach))
    }
}
