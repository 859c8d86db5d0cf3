/*
 * Wraps the onboarding list screen: the list plus two headers built from the same Header class.
 * Each Header searches only its own included root. So toolbarHeader.ivBack and eventHeader.ivBack
 * are two different views, even though both use the id iv_back.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.odiashaadi.android.R

/** Binding of layout zalvara_live_onboarding_listing: the pre-event list under two headers. */
class ShaadiLiveOnboardingListingBinding private constructor(val root: View) {
    val rvList: RecyclerView = root.findViewById(R.id.rv_list)
    val toolbarHeader = Header(root.findViewById(R.id.toolbar_header))
    val eventHeader = Header(root.findViewById(R.id.event_header))

    /** Binding of layout zalvara_live_onboarding_header: back, the countdown, close. */
    class Header(val root: View) {
        val ivBack: ImageView = root.findViewById(R.id.iv_back)
        val ivClose: ImageView = root.findViewById(R.id.iv_close)
        val tvCountdown: TextView = root.findViewById(R.id.tv_countdown)
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = ShaadiLiveOnboardingListingBinding(view)
    }
}
