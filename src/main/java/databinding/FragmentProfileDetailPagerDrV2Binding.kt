/*
 * Binds a DR profile page: the app bar with its top layout and name, the detail list, the bottom
 * call-to-action bar and the connect button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.odiashaadi.android.R

/** Binding of layout fragment_profile_detail_pager_dr_v2: a DR profile page with its bottom CTA bar. */
class FragmentProfileDetailPagerDrV2Binding private constructor(val root: View) {
    val appBar: AppBarLayout = root.findViewById(R.id.app_bar)
    val topLayout: View = root.findViewById(R.id.top_layout)
    val profileName: TextView = root.findViewById(R.id.profile_name)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val linearBottomCta: View = root.findViewById(R.id.linear_bottom_cta)
    val ctaConnect: Button = root.findViewById(R.id.cta_connect)

    companion object {
        // The constructor is private, so inflate is the only way to create one, and attach true
        // adds the root to parent immediately.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentProfileDetailPagerDrV2Binding(inflater.inflate(R.layout.fragment_profile_detail_pager_dr_v2, parent, attach))
    }
}
