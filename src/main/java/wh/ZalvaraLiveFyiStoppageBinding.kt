/*
 * Binds the views of the live-event stoppage screen to an already inflated view: a close icon, two
 * text buttons, the live label, two containers, the benefits list and an image. All lookups run
 * once, inside bind, and a missing id throws there.
 */
package wh

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.odiashaadi.android.R

/** Binding of layout zalvara_live_fyi_stoppage. */
class ZalvaraLiveFyiStoppageBinding private constructor(val root: View) {
    val imageViewClose: ImageView = root.findViewById(R.id.image_view_close)
    val buttonNI: TextView = root.findViewById(R.id.button_n_i)
    val buttonInterested: TextView = root.findViewById(R.id.button_interested)
    val eventLiveLabel: TextView = root.findViewById(R.id.event_live_label)
    val linearLayout: ViewGroup = root.findViewById(R.id.linear_layout)
    val appBarLayout: ViewGroup = root.findViewById(R.id.app_bar_layout)
    val rvBenefits: RecyclerView = root.findViewById(R.id.rv_benefits)
    val imageViewMan: ImageView = root.findViewById(R.id.image_view_man)

    companion object {
        @JvmStatic
        fun bind(view: View) = ZalvaraLiveFyiStoppageBinding(view)
    }
}
