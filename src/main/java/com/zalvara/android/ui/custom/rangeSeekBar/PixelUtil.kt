/*
 * A static dp-to-pixel helper, callable from Java, that hands off to
 * ZalvaraUtils.convertDip2Pixels.
 */
package com.zalvara.android.ui.custom.rangeSeekBar

import android.content.Context
import com.zalvara.android.utils.ZalvaraUtils

object PixelUtil {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = ZalvaraUtils.convertDip2Pixels(context, dp)
}
