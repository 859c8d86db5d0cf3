/*
 * Runs a three-card swipe onboarding demo. Each UI action is handled in its own viewModelScope
 * coroutine, and the handler answers with a ViewState on stateFlow, a one-off effect on
 * effectFlow, or a tracking event. onStart fetches match images into profileImageList, and onUndo
 * later reuses that list to rebuild the deck. Each card's SwipeDirectionState decides how a swipe
 * in either direction is handled.
 */
package app.lantetro

import androidx.lifecycle.viewModelScope
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_onboarding.viewmodel.Direction
import com.zalvara.android.feature.matches_stack.usecase.matches_swipe_paradigm_view_tracking.Events
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import dj.TrackingEvent
import dj.ViewTracking
import h30.BaseViewModel
import app.profile.state.ProfileStateManager
import jz.ProfileImage
import kotlinx.coroutines.launch

class SwipeMatchesOnboardingViewModel(
    private val profileDetailRepo: ProfileStateManager,
    private val viewTracking: ViewTracking
) : BaseViewModel<ViewState, ViewEffect>() {

    /**
     * launch returns at once, so actions sent in quick succession run as separate coroutines.
     */
    fun handleAction(action: SwipeMatchesAction) {
        viewModelScope.launch {
            when(action){
                is SwipeMatchesAction.StartAction -> onStart()
                is SwipeMatchesAction.SwipeLeftAction -> handleSwipeLeft(action)
                is SwipeMatchesAction.SwipeRightAction -> handleSwipeRight(action)
                is SwipeMatchesAction.UndoAction -> onUndo()
                is SwipeMatchesAction.SkipAction -> {
                    // Skipping logs the skipped event, not completed, and then ends the demo with
                    // the same DemoFinishedEvent as finishing.
                    viewTracking.track(TrackingEvent(Events.swipe_matches_onboarding_skipped))
                    effectFlow().emit(DemoFinishedEvent)
                }
            }
        }
    }

    private suspend fun loadProfileImages(): List<ProfileImage>{
        // Asks for three matches, but the result may hold fewer; callers read it with getOrNull.
        return profileDetailRepo.fetchMatches(ProfileTypeConstants.matches, 3)
    }


    /** Handles a left swipe on the current profile according to its direction state. **/
    private suspend fun handleSwipeLeft(action: SwipeMatchesAction.SwipeLeftAction) {
        // Example: after onStart, a left swipe on card 0 (SwipePositiveState) only emits a
        // Negative SwipeEffect, while a left swipe on card 1 (SwipeNegativeState) replaces the
        // deck with EmptyState.
        when(action.item.directionState){
            is SwipeDirectionState.SwipeNoneState -> {
                // In this class only onUndo creates a SwipeNoneState card, so swiping it either
                // way completes the demo.
                emitEvent(Events.swipe_matches_onboarding_completed)
                effectFlow().emit(DemoFinishedEvent)
            }
            is SwipeDirectionState.SwipeNegativeState -> {
                stateFlow().emit(ViewState.EmptyState)
            }
            is SwipeDirectionState.SwipePositiveState -> effectFlow().emit(SwipeEffect(action.item, Direction.Negative))
            is SwipeDirectionState.SwipeUndoState -> effectFlow().emit(SwipeEffect(action.item, Direction.Negative))
        }
    }

    private suspend fun handleSwipeRight(action: SwipeMatchesAction.SwipeRightAction) {
        // Mirrors handleSwipeLeft: the Positive card moves to EmptyCaseState, while Negative and
        // Undo cards get a Positive SwipeEffect.
        when(action.item.directionState){
            is SwipeDirectionState.SwipeNoneState -> {
                emitEvent(Events.swipe_matches_onboarding_completed)
                effectFlow().emit(DemoFinishedEvent)
            }
            is SwipeDirectionState.SwipeNegativeState -> effectFlow().emit(SwipeEffect(action.item, Direction.Positive))
            is SwipeDirectionState.SwipePositiveState -> stateFlow().emit(ViewState.EmptyCaseState)
            is SwipeDirectionState.SwipeUndoState -> effectFlow().emit(SwipeEffect(action.item, Direction.Positive))
        }
    }

    private suspend fun onStart() {
        // onUndo reads this lateinit list, so it must be assigned here before any UndoAction is
        // handled.
        profileImageList = loadProfileImages()
        // Cards are fixed by position: image 0 is the positive card, 1 the negative card and 2 the
        // undo card. A missing image yields a null image, not a shorter list.
        stateFlow().emit(ViewState.LoadedState(listOf(
            ProfileImageItem(SwipeDirectionState.SwipePositiveState, profileImageList.getOrNull(0)),
            ProfileImageItem(SwipeDirectionState.SwipeNegativeState, profileImageList.getOrNull(1)),
            ProfileImageItem(SwipeDirectionState.SwipeUndoState, profileImageList.getOrNull(2)),
        )))
        emitEvent(Events.swipe_matches_onboarding_viewed)
    }

    private suspend fun onUndo() {
        // Rebuilds a two-card deck in which image 1 becomes a SwipeNoneState card, so the next
        // swipe on it finishes the demo.
        stateFlow().emit(ViewState.LoadedState(listOf(
            ProfileImageItem(SwipeDirectionState.SwipePositiveState, profileImageList.getOrNull(0)),
            ProfileImageItem(SwipeDirectionState.SwipeNoneState, profileImageList.getOrNull(1)),
        )))
        effectFlow().emit(SwipeEffect(ProfileImageItem(SwipeDirectionState.SwipeNoneState, profileImageList.getOrNull(1)), Direction.Negative))
    }

    /**
     * Written only by onStart and read by onUndo.
     */
    lateinit  var profileImageList: List<ProfileImage>

    /**
     * The callers in this class never pass extra, so the default is used.
     */
    private fun emitEvent(event: Events, extra: String = "") {
        viewTracking.track(TrackingEvent(event, extra))
    }
}
