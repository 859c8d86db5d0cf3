/*
 * Locks the given activity to portrait orientation, whatever the device's rotation.
 */
package setup

import android.app.Activity
import android.content.pm.ActivityInfo

/** Sets a live event's screen up: it runs in portrait. */
object ActivitySetup {
    fun setUp(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
