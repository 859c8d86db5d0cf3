/*
 * Binds the pitch container and two pitch bodies: a generic one, and one that shows up to three
 * profile photos with a count. The two bodies inflate without attaching and then add themselves to
 * parent, so root is always the inflated pitch layout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.odiashaadi.android.R

/** Binding of layout pitch: the premium pitch sheet's container. */
class PitchBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            PitchBinding(inflater.inflate(R.layout.pitch, parent, attach))
    }
}

/** Binding of layout pitch_layout: the generic premium pitch. */
class PitchLayoutBinding private constructor(val root: View) {
    val btnViewPlans: Button = root.findViewById(R.id.btn_view_plans)
    val btnClose: View = root.findViewById(R.id.btn_close)

    companion object {
        // parent is non-null because it does two jobs: it supplies the layout params during
        // inflation, and it receives addView when attach is true. Inflating with attach false
        // keeps root as the pitch view instead of the parent that LayoutInflater returns when it
        // attaches.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            PitchLayoutBinding(inflater.inflate(R.layout.pitch_layout, parent, false).also { if (attach) parent.addView(it) })
    }
}

/** Binding of layout connect_sent: the pitch with the photos of the profiles connected to. */
class ConnectSentBinding private constructor(val root: View) {
    val btnViewPlans: Button = root.findViewById(R.id.btn_view_plans)
    val btnClose: View = root.findViewById(R.id.btn_close)
    val profilePicContainer = ProfilePics(root.findViewById(R.id.profile_pic_container))

    /**
     * Looks up the three image slots, the count container and its text inside
     * profile_pic_container only.
     */
    class ProfilePics(val root: View) {
        val ivPic1: ImageView = root.findViewById(R.id.iv_pic1)
        val ivPic2: ImageView = root.findViewById(R.id.iv_pic2)
        val ivPic3: ImageView = root.findViewById(R.id.iv_pic3)
        val containerCount: View = root.findViewById(R.id.container_count)
        val tvCount: TextView = root.findViewById(R.id.tv_count)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ConnectSentBinding(inflater.inflate(R.layout.connect_sent, parent, false).also { if (attach) parent.addView(it) })
    }
}
