/*
 * Declares the callback contracts between the card stack and the screens around it: swipe results,
 * taps on a card, action buttons, empty results, overlays and refresh after a refine.
 * StackCardActions is a sealed set, so a when over it can be exhaustive, and every action carries
 * the ProfileId it targets.
 */
package stackcard

import adapter.AdapterItem
import android.os.Bundle
import com.zalvara.android.feature.matches_stack.presentation.matches_stack_component.viewmodel.Overlay
import com.zalvara.android.ui.matches.revamp.data.ProfileId

/** What the card stack tells its host: a card swiped right (selected) or left (tapped away). */
interface StackSwipeListener {
    fun onItemSelected(displayableItem: AdapterItem)
    fun onItemTapped(displayableItem: AdapterItem)
}

/** Taps on a card's photo and profile. */
interface StackCardListener {
    fun openAlbum(bundle: Bundle)
    fun onProfileTapped(profile: ProfileId)
}

/** The action buttons of a card. */
interface StackActionListener {
    fun onStackCardAction(stackCardActions: StackCardActions)
}

/**
 * This interface and StackFooterListener have no members, so implementing one adds only a type
 * that can be checked.
 */
interface StackLoadListener

interface StackFooterListener

interface StackEmptyListener {
    fun showNoResults()
}

sealed class StackCardActions {
    data class Block(val profileId: ProfileId) : StackCardActions()
    data class Connect(val profileId: ProfileId) : StackCardActions()
    /**
     * Decline is the only action that carries a reason string besides the profile.
     */
    data class Decline(val profileId: ProfileId, val reason: String) : StackCardActions()
    data class Hide(val profileId: ProfileId) : StackCardActions()
    data class Report(val profileId: ProfileId) : StackCardActions()
    data class Shortlist(val profileId: ProfileId) : StackCardActions()
    data class Undo(val profileId: ProfileId) : StackCardActions()
}

/** A child of the stack screen that shows the cards' prompts and banners. */
interface StackCardChild {
    fun showPremiumPrompt()
    fun showAdsBanner()
}

interface CardOverlayChild {
    fun showOverlay(overlay: Overlay)
}

interface StackRefreshChild {
    fun onRefineApplied()
}
