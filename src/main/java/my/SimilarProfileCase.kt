package my

import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket

/** The similar-profiles experiment. */
class SimilarProfileCase(private val prefs: AppPreferenceHelper) {
    /** The member's bucket: the similar_profiles_bucket setting, A when unset. */
    fun h(): ExperimentBucket = ExperimentBucket.valueOf(prefs.preferences.getString(KEY_BUCKET, null) ?: "A")

    companion object {
        const val KEY_BUCKET = "similar_profiles_bucket"
    }
}
