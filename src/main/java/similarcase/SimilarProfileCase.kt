/*
 * Reads the similar-profiles experiment from app preferences on every call, so changed settings
 * apply at once. The bucket decides isSimilarProfilesEnabled and isEnabledFor; two booleans switch
 * the action sheet and the card position.
 */
package similarcase

import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket

/** The similar-profiles experiment. */
class SimilarProfileCase(private val prefs: AppPreferenceHelper) {
    /** The member's bucket: the similar_profiles_bucket setting, A when unset. */
    fun getBucket(): ExperimentBucket = ExperimentBucket.valueOf(prefs.preferences.getString(KEY_BUCKET, null) ?: "A")

    /** Bucket B: a connect from a listing loads the profile's similar profiles. */
    fun isSimilarProfilesEnabled() = getBucket() == ExperimentBucket.B

    /** The profile-action sheet is off unless the similar_profiles_sheet setting is on. */
    fun isBottomSheetDisabled() = !prefs.preferences.getBoolean(KEY_SHEET, false)

    /** Similar profiles show as a card right after their profile (the similar_profiles_custom_position setting). */
    fun isCustomPositionEnabled() = prefs.preferences.getBoolean(KEY_CUSTOM_POSITION, false)

    /**
     * Needs bucket B and a profile type; any non-null type qualifies.
     */
    fun isEnabledFor(type: ProfileTypeConstants?) = isSimilarProfilesEnabled() && type != null

    companion object {
        /**
         * A stored value must match an ExperimentBucket name exactly, or valueOf in getBucket
         * throws.
         */
        const val KEY_BUCKET = "similar_profiles_bucket"
        const val KEY_SHEET = "similar_profiles_sheet"
        const val KEY_CUSTOM_POSITION = "similar_profiles_custom_position"
    }
}
