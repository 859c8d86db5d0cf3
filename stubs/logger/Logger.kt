// Stand-in for the MoEngage SDK's logger (not served): writes to the Android log.
package logger

import android.util.Log

object Logger {
    private const val TAG = "MoEngage"

    @JvmStatic fun log(message: String) { Log.d(TAG, message) }

    @JvmStatic fun warn(message: String) { Log.w(TAG, message) }

    @JvmStatic fun error(message: String, t: Throwable) { Log.e(TAG, message, t) }

    @JvmStatic fun e(message: String) { Log.e(TAG, message) }
}
