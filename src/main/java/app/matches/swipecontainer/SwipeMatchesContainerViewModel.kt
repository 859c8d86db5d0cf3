package app.matches.swipecontainer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.relationship.RelationshipViewModel
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.feature.matches_stack.usecase.profile_swipe_action_predictor.Intention
import com.zalvara.android.feature.matches_stack.usecase.profile_swipe_action_predictor.Prediction
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.ui.profile.detail.data.Profile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SwipeMatchesContainerViewModel : ViewModel() {

    /**
     * Inner so it can reach viewModelScope. Each result starts a coroutine that is cancelled when
     * the view model is cleared.
     */
    inner class ApplyActionChangesHandler : (Resource<ActionResponse?>) -> Unit {
        override fun invoke(resource: Resource<ActionResponse?>) {
            viewModelScope.launch { applyActionChanges(resource) }
        }
    }

    /**
     * Runs the action predicted for a positive intention on the given profile, at most once
     * for the given flag.
     */
    private fun applyPositiveRelationshipAction(
        handledCarouselAction: Ref.BooleanRef,
        profile: Profile?,
        stackItemRelationshipViewModel: RelationshipViewModel?
    ) {
        if (!handledCarouselAction.element) {
            // The flag is set before predicting, so a repeat call with the same Ref does nothing
            // even if no action fired.
            handledCarouselAction.element = true
            val prediction = predictAction(profile, Intention.Positive)
            when (prediction) {
                // Only Connect and Accept act; other predictions and a null view model do nothing.
                Prediction.Connect -> stackItemRelationshipViewModel?.connect()
                Prediction.Accept -> stackItemRelationshipViewModel?.accept()
                else -> { }
            }
        }
    }

    /**
     * Sets the event journey from [eventJourneyFactory] when it yields one.
     * */
    private fun invokeWithFlag(isLerYesForJusJoin: Boolean) {
        // A null factory or a null result leaves eventJourney unchanged.
        eventJourneyFactory?.invoke()?.let {
            eventJourney = it
        }
    }

}
