/*
 * Loads a profile photo with Glide, using round 56dp placeholders; MALE takes the male drawable,
 * any other gender the female one.
 */
package imageloading

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.odiashaadi.android.R
import com.zalvara.android.ui.profile.detail.data.GenderEnum

/** Loads a profile's photo, with the gender's placeholder until it comes (or when there is none). */
fun ImageView.loadProfileImage(url: String?, gender: GenderEnum) {
    val placeholder = if (gender == GenderEnum.MALE) R.drawable.ic_male_round_placeholder_56dp else R.drawable.ic_female_round_placeholder_56dp
    // The same drawable serves as the error image, so a failed load also shows it.
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
