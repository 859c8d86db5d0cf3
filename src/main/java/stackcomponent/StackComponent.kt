/*
 * Declares the contracts between the stack screen and its children: banners, the current card,
 * rollbacks, empty states and onboarding. MatchesListener supplies a default for the tutorial
 * callback. ActionMapper turns a relationship action from another screen into the stack's action
 * type with an exhaustive when.
 */
package stackcomponent

import adapter.AdapterItem
import app.matches.swipecontainer.RollBackEvent
import app.matches.swipecontainer.RollBackToStartEvent
import banner.ConnectBanner
import banner.UpgradeBanner
import cardstack.IOnDemoFinishListener
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.viewmodel.ISwipeMatchesContainerAction.Actions.ExternallyPerformedAction.ActionType
import com.zalvara.android.model.relationship.ACTIONS

/** The stack screen, as its children see it; the tutorial's end completes its onboarding. */
interface MatchesListener : IOnDemoFinishListener {
    fun onOnboardingCompleted()

    /**
     * Sends the tutorial's end to onOnboardingCompleted, so an implementer overrides only that
     * method; overriding onDemoFinished as well would bypass it.
     */
    override fun onDemoFinished() = onOnboardingCompleted()
}

interface BannerListener {
    fun onConnectBannerShown(banner: ConnectBanner)
    fun onConnectBannerClicked(banner: ConnectBanner)
    fun onUpgradeBannerClicked(banner: UpgradeBanner)
    fun onUpgradeBannerShown(banner: UpgradeBanner)
}

interface CurrentItemProvider {
    fun getCurrentItem(): AdapterItem?
}

interface RollbackChild {
    fun rollBack(event: RollBackEvent)
    fun rollBackToStart(event: RollBackToStartEvent)
}

interface StackChild {
    fun showNoMatches()
    fun showEmptyState()
    fun hideBanner()
}

interface StackChildFragment {
    fun onOnboardingShown()
    fun onOnboardingClosed()
}

/** Maps a relationship action performed on another screen to the stack's action type. */
object ActionMapper {
    /**
     * There is no else branch, so a new ACTIONS value fails to compile until it is mapped here.
     * BLOCK becomes Blocked.
     */
    fun toActionType(action: ACTIONS): ActionType = when (action) {
        ACTIONS.CONNECT -> ActionType.Connect
        ACTIONS.ACCEPT -> ActionType.Accept
        ACTIONS.DECLINE -> ActionType.Decline
        ACTIONS.CANCEL -> ActionType.Cancel
        ACTIONS.BLOCK -> ActionType.Blocked
    }
}
