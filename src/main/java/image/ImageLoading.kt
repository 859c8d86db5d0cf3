/*
 * Loads a photo with Glide behind a colour placeholder chosen by gender: MALE gets the male
 * colour, every other value the female one.
 */
package image

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.odiashaadi.android.R
import com.zalvara.android.ui.profile.detail.data.GenderEnum

/** Loads the photo at [url]; until it comes, or without one, a placeholder in the colour of [gender]. */
fun ImageView.loadWithGenderPlaceholder(url: String?, gender: GenderEnum) {
    val color = if (gender == GenderEnum.MALE) R.color.placeholder_male else R.color.placeholder_female
    // The colour resource is resolved into a ColorDrawable before Glide receives it.
    Glide.with(this).load(url).placeholder(ColorDrawable(ContextCompat.getColor(context, color))).into(this)
}
