/*
 * Reads boolean flags from the member preferences file through AppPreferenceHelper.
 */
package com.zalvara.android.data.preference

/** Flags kept with the member's preferences (experiments, renewals). */
class PreferenceUtil(private val helper: AppPreferenceHelper) {
    /**
     * A missing key reads as false; hasContainedPreferenceKey tells it apart from a stored false.
     */
    fun getBooleanPreference(key: String): Boolean = helper.preferences.getBoolean(key, false)

    fun hasContainedPreferenceKey(key: String): Boolean = helper.preferences.contains(key)

    companion object {
        // Builds a new wrapper over the graph's shared helper on each call.
        @JvmStatic
        fun getInstance(context: android.content.Context?) = PreferenceUtil(di.DependencyGraph.prefs)
    }
}
