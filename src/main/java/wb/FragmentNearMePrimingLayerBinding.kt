/*
 * Binding for the near-me priming layer, which is inflated here without a parent. Most views are
 * public for the caller to drive. The title and photo views are private and can be changed only
 * through the three setters.
 */
package wb

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.odiashaadi.android.R

/** Binding of layout fragment_near_me_priming_layer, with its variables title, isMale and imagePath. */
class FragmentNearMePrimingLayerBinding private constructor(val root: View) {
    val textViewAllowAccess: TextView = root.findViewById(R.id.text_view_allow_access)
    val buttonAction: Button = root.findViewById(R.id.button_action)
    val buttonCancel: Button = root.findViewById(R.id.button_cancel)
    val layoutLoading: View = root.findViewById(R.id.layout_loading)
    val layoutContent: View = root.findViewById(R.id.layout_content)
    val imageViewLogo: ImageView = root.findViewById(R.id.image_view_logo)
    val imageViewDot1: ImageView = root.findViewById(R.id.image_view_dot1)
    val imageViewDot2: ImageView = root.findViewById(R.id.image_view_dot2)
    val imageViewGear1: ImageView = root.findViewById(R.id.image_view_gear1)
    val imageViewGear2: ImageView = root.findViewById(R.id.image_view_gear2)
    private val textViewTitle: TextView = root.findViewById(R.id.text_view_title)
    private val imageViewPhoto: ImageView = root.findViewById(R.id.image_view_photo)

    fun setTitle(title: String) {
        textViewTitle.text = title
    }

    /** The member's photo placeholder follows the member's gender. */
    fun setIsMale(isMale: Boolean) {
        // A colour resource fills the photo until a real image is set.
        imageViewPhoto.setImageResource(if (isMale) R.color.near_me_photo_male else R.color.near_me_photo_female)
    }

    fun setImagePath(imagePath: String) {
        // A blank path leaves the current image in place. Otherwise Glide loads into the view and
        // uses the drawable already shown as its placeholder, so calling setIsMale first keeps the
        // gender colour visible while the image loads.
        if (imagePath.isNotBlank()) Glide.with(imageViewPhoto).load(imagePath).placeholder(imageViewPhoto.drawable).into(imageViewPhoto)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentNearMePrimingLayerBinding(inflater.inflate(R.layout.fragment_near_me_priming_layer, null, false))
    }
}
