/*
 * True only for the near_me list type when the stored experiment flag is on; no other type
 * qualifies.
 */
package nearme

import com.zalvara.android.data.preference.PreferenceUtil
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants

/** The near-me experiment: its list ends with a row that leads back to my matches. */
class NearMeExperimentCase(private val preferenceUtil: PreferenceUtil) {
    fun isEnabled(type: ProfileTypeConstants) =
        type == ProfileTypeConstants.near_me && preferenceUtil.getBooleanPreference("near_me_experiment_enabled")
}
