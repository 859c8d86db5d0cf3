// Stand-in for the MoEngage core SDK's device and view helpers (not served): tablet and landscape
// checks, the screen's size, dp to pixels, and checks on an image address.
package coreutils

import android.content.Context
import android.content.res.Configuration
import coremodel.ImageDimensions

object DeviceUtils {
    fun isTablet(context: Context) = context.resources.configuration.smallestScreenWidthDp >= 600

    fun isLandscape(context: Context) =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

object ViewUtils {
    fun getDeviceDimensions(context: Context) =
        context.resources.displayMetrics.let { ImageDimensions(it.widthPixels, it.heightPixels) }

    fun dpToPx(context: Context, dp: Double) = (dp * context.resources.displayMetrics.density).toInt()

    fun isGif(url: String) = url.substringBefore('?').endsWith(".gif", ignoreCase = true)

    fun isValidString(value: String?) = !value.isNullOrBlank()
}
