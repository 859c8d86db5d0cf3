/*
 * Wraps the stoppage host and two sheets, one for joining now and one for payment info. Each
 * binding takes an already inflated view through bind and looks up its buttons, benefit list and
 * illustration once. Both sheets have a benefits RecyclerView with the same id. Each binding
 * searches only its own root, so the two never mix.
 */
package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.odiashaadi.android.R

/** Binding of layout zalvara_live_stoppage_activity: the host of the stoppage sheets. */
class ShaadiLiveStoppageActivityBinding private constructor(val root: View) {
    /**
     * Has no view fields; only the host's root is exposed.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = ShaadiLiveStoppageActivityBinding(view)
    }
}

/** Binding of layout zalvara_live_join_now_stoppage. */
class ShaadiLiveJoinNowStoppageBinding private constructor(val root: View) {
    val closeButton: ImageView = root.findViewById(R.id.close_button)
    val notInterestedButton: TextView = root.findViewById(R.id.not_interested_button)
    val joinNowButton: TextView = root.findViewById(R.id.join_now_button)
    val rvBenefits: RecyclerView = root.findViewById(R.id.rv_benefits)
    val liveIllustration: ImageView = root.findViewById(R.id.live_illustration)
    val eventLiveLabel: TextView = root.findViewById(R.id.event_live_label)
    /**
     * Exposed as ViewGroups rather than plain Views, so callers can add children to them or read
     * their children.
     */
    val topContainer: ViewGroup = root.findViewById(R.id.top_container)
    val bottomContainer: ViewGroup = root.findViewById(R.id.bottom_container)

    companion object {
        @JvmStatic
        fun bind(view: View) = ShaadiLiveJoinNowStoppageBinding(view)
    }
}

/** Binding of layout fragment_zalvara_live_payment_info_bottom_sheet. */
class FragmentShaadiLivePaymentInfoBottomSheetBinding private constructor(val root: View) {
    val btnConfirm: TextView = root.findViewById(R.id.btn_confirm)
    val rvBenefits: RecyclerView = root.findViewById(R.id.rv_benefits)
    val ivClose: ImageView = root.findViewById(R.id.iv_close)
    val ivIllustration: ImageView = root.findViewById(R.id.iv_illustration)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentShaadiLivePaymentInfoBottomSheetBinding(view)
    }
}
