/*
 * Reads the swipe flag from preferences. The typed overload also requires the matches list, so
 * every other type gives false.
 */
package swipe

import com.zalvara.android.data.preference.PreferenceUtil
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants

/** Whether "my matches" is shown as a swipe stack (an experiment flag); only the matches list has one. */
class SwipeParadigmCase(private val preferenceUtil: PreferenceUtil) {
    fun isEnabled() = preferenceUtil.getBooleanPreference("my_matches_swipe_enabled")

    /**
     * The type is checked first, so other types never read the preference.
     */
    fun isEnabled(type: ProfileTypeConstants) = type == ProfileTypeConstants.matches && isEnabled()
}
