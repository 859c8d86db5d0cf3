package com.zalvara.android.utils

import android.app.Activity

object ZalvaraUtils {
    /** A listing card's photo height: four fifths of the screen width. */
    @JvmStatic
    fun getCardViewImgHeight(activity: Activity): Int = activity.resources.displayMetrics.widthPixels * 4 / 5
}
