package com.zalvara.android.utils.tool_tip

import android.content.Context
import androidx.core.content.ContextCompat
import com.odiashaadi.android.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

/** The app's tooltips built with Balloon. */
object BalloonUtils {
    /** The expiring-profile tooltip: its text (tooltip_txt) and a "Got it" button (textView_got_it). */
    fun getCustomBalloonForExpiringProfileCardV2(context: Context): Balloon = Balloon.Builder(context)
        .setLayout(R.layout.layout_expiring_profile_tooltip)
        .setArrowOrientation(ArrowOrientation.TOP)
        .setBackgroundColor(ContextCompat.getColor(context, R.color.verification_popup_background))
        .setDismissWhenTouchOutside(false)
        .build()
}
