/*
 * Maps a swipe on a profile to one prediction, checked in a fixed order where the first match
 * wins. The contact status string is matched to a RelationshipStatus by name, ignoring case. An
 * unknown or absent string gives null, which sends any swipe other than Negative on to the
 * just-joined check or Connect.
 */
package predictor

import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.matches_stack.usecase.profile_swipe_action_predictor.Intention
import com.zalvara.android.feature.matches_stack.usecase.profile_swipe_action_predictor.Prediction
import com.zalvara.android.model.relationship.RelationshipStatus
import com.zalvara.android.ui.profile.detail.data.Profile

data class PredictionRequest(val profile: Profile, val intention: Intention)

data class PredictionResult(val prediction: Prediction)

/**
 * Decides what a swipe on a profile does from the relationship with it: a hidden profile is
 * un-hidden; a right swipe accepts the profile's invitation, is ignored where the member already
 * wrote, asks a free member to upgrade for a just-joined profile, else connects.
 */
class SwipePredictor(private val prefs: AppPreferenceHelper) {
    fun predict(request: PredictionRequest): PredictionResult {
        // For example "profile_contacted" matches PROFILE_CONTACTED, while a string that is no
        // enum name gives null.
        val status = RelationshipStatus.values().firstOrNull {
            it.name.equals(request.profile.relationshipActions.contactStatus, ignoreCase = true)
        }
        // A hidden profile is unhidden even on a negative swipe, because that case is checked
        // first. For any other swipe, only a contacted status accepts, and every other known
        // status ignores.
        val prediction = when {
            status == RelationshipStatus.PROFILE_HIDDEN -> Prediction.UnHide
            request.intention == Intention.Negative -> Prediction.Ignore
            status == RelationshipStatus.PROFILE_CONTACTED -> Prediction.Accept
            status != null -> Prediction.Ignore
            // premiumStatus must be the string "true"; null or any other value counts as free, so
            // a free member's right swipe on a just-joined profile with no status gets the upgrade
            // prompt.
            request.profile.relationshipActions.just_joined && prefs.memberInfo.premiumStatus != "true" ->
                Prediction.JustJoinUpgradeToConnect
            else -> Prediction.Connect
        }
        return PredictionResult(prediction)
    }
}
