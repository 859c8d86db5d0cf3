/*
 * Reads the live-event switch from preferences, which counts as enabled when the key was never
 * stored. It also holds a flag, set only through its setter, that asks for a fresh access check.
 */
package config

import di.DependencyGraph

/** Whether Zalvara Live is open to the member (the zalvara_live_enabled setting), and whether to check again. */
object ShaadiLiveAccessChecker {
    var shouldCheckAccess = false
        private set

    fun isEnabled() = DependencyGraph.prefs.preferences.getBoolean("zalvara_live_enabled", true)

    fun setShouldCheckAccess(check: Boolean) {
        shouldCheckAccess = check
    }
}
