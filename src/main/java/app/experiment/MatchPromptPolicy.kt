/*
 * Decides whether to show a prompt by combining two experiment buckets with photo and premium
 * checks read from AppPreferenceHelper.
 */
package app.experiment

import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.preference.isMemberPremium
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket

class MatchPromptPolicy(
    private val preferenceHelper : AppPreferenceHelper,
    private val secondaryBucket : ExperimentBucket?,
    private val primaryBucket: ExperimentBucket?,
) : PromptPolicy {
    override fun shouldShowPrompt(): Boolean{
        // primary bucket B looks at whether a photo was sent, otherwise the secondary bucket decides
        return if(primaryBucket==ExperimentBucket.B){
            return !preferenceHelper.memberInfo.photoSent() && !preferenceHelper.isMemberPremium()
        }
        else{
            // Any primary bucket other than B, null included, lands here. For example, a null
            // primary, a B secondary, no photograph and a non-premium member give true.
            return !preferenceHelper.memberInfo.isPhotographExist && !preferenceHelper.isMemberPremium() && secondaryBucket==ExperimentBucket.B
        }
    }
}
