/*
 * Persists whether the switcher tooltip was shown, gated by an in-memory initialized flag.
 */
package demo

import com.zalvara.android.data.preference.AppPreferenceHelper

/** One-time hints: the switcher tooltip shows until it has been shown once. */
class DemoUsecases(private val prefs: AppPreferenceHelper) {
    private var initialized = false

    fun initialize() {
        initialized = true
    }

    /**
     * This is false until `initialize` is called, whatever the setting says. After that it stays
     * true until `onSwitcherTooltipShown` stores the key.
     */
    fun shouldShowSwitcherTooltip() = initialized && !prefs.preferences.getBoolean(KEY, false)

    fun onSwitcherTooltipShown() {
        prefs.preferences.edit().putBoolean(KEY, true).apply()
    }

    private companion object {
        const val KEY = "switcher_tooltip_shown"
    }
}
