/*
 * Keeps an in-memory running flag for the swipe tutorial, backed by a persisted seen key. `reset`
 * starts it only while the key is unset.
 */
package demo

import com.zalvara.android.data.preference.AppPreferenceHelper

/** The swipe stack's tutorial: shown until the member has seen it once; running while it shows. */
class DemoUsecase(private val prefs: AppPreferenceHelper) {
    private var running = false

    fun reset() {
        running = isEligible()
    }

    fun isDemoRunning() = running

    /**
     * Clears only the flag and leaves the key unset, so the next `reset` starts the tutorial
     * again.
     */
    fun stopDemo() {
        running = false
    }

    fun isEligible() = !prefs.preferences.getBoolean(KEY, false)

    fun markSeen() {
        running = false
        prefs.preferences.edit().putBoolean(KEY, true).apply()
    }

    private companion object {
        const val KEY = "swipe_demo_seen"
    }
}
