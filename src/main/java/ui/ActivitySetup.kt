/*
 * Turns off system-window fitting on the decor, so content draws behind the status and navigation
 * bars.
 */
package ui

import android.app.Activity
import androidx.core.view.WindowCompat

/** Lays a full-screen sheet's activity out edge to edge; its views pad themselves by the insets. */
object ActivitySetup {
    fun prepare(activity: Activity) = WindowCompat.setDecorFitsSystemWindows(activity.window, false)
}
