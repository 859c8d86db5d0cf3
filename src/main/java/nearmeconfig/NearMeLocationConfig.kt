/*
 * Reads one stored flag, which is false when it was never set.
 */
package nearmeconfig

import com.zalvara.android.data.preference.AppPreferenceHelper

/** Whether the near-me listing shows its location cards while it loads (the near_me_location_cards setting). */
class NearMeLocationConfig(private val prefs: AppPreferenceHelper) {
    fun isEnabled() = prefs.preferences.getBoolean("near_me_location_cards", false)
}
