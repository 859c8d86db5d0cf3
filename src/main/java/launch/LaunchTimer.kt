/*
 * Subtracts the time the process has been alive from the current wall-clock time to date its
 * start.
 */
package launch

import android.os.Process
import android.os.SystemClock

/** When the app's process started, in wall-clock ms. */
object LaunchTimer {
    fun launchStartTime(): Long =
        System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())
}
