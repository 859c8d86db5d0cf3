/*
 * Binds the profile pager screen: the ViewPager of pages, an overlay container, an action button
 * and a default bottom view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.odiashaadi.android.R

/** Binding of layout fragment_profile_detail_pager_v2: the pages, an overlay, the action button and the bottom bar. */
class FragmentProfileDetailPagerV2Binding private constructor(val root: View) {
    val viewPager: ViewPager = root.findViewById(R.id.view_pager)
    val overlayContainer = IncludeBinding(root.findViewById(R.id.overlay_container))
    val actionButton: Button = root.findViewById(R.id.action_button)
    val defaultBottomView: View = root.findViewById(R.id.default_bottom_view)

    /**
     * IncludeBinding keeps only the overlay container's root, so callers find or add views in it
     * themselves.
     */
    class IncludeBinding(val root: View)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentProfileDetailPagerV2Binding(inflater.inflate(R.layout.fragment_profile_detail_pager_v2, parent, attach))
    }
}
