/*
 * Sends each user action on the swipe card stack to its side effects on
 * SwipeMatchesContainerViewModel: screen events on `events`, card commands on `cardEvents`,
 * analytics calls, and calls into repositories and use cases. Being a suspend extension, it reads
 * the view model's fields (profileTypeConstants, undoUsecase, connectRepo, demoUsecase and others)
 * and hands longer work to helpers such as handleConnect, handleNotNow, handleCardSwiped and
 * handleRollBack. Many branches emit several events in a fixed order, such as overlay, card reset,
 * then undo disabled. Branches that need a ProfileId check its type first, and a null lookup
 * result returns from the whole function.
 */
package app.matches.swipecontainer

import com.zalvara.android.feature.matches_stack.presentation.matches_stack_component.viewmodel.Overlay
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.viewmodel.ISwipeMatchesContainerAction
import com.zalvara.android.feature.matches_stack.presentation.undo_feature.PendingAction
import com.zalvara.android.feature.matches_stack.usecase.matches_swipe_paradigm_view_tracking.Events
import com.zalvara.android.model.profile.menu.IProfileOption
import com.zalvara.android.model.relationship.RelationshipStatus
import com.zalvara.android.tracking.TrackableEvent
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import app.matches.undo.PendingSwipe
import app.profile.state.BlockDialogHelper
import app.profile.state.NoOpHolder
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * This function handles the Action performed by the user for Profile ID on the Cards
 */
suspend internal fun SwipeMatchesContainerViewModel.handleAction(
        action: ISwipeMatchesContainerAction.Actions
){
    // Action types not listed here reach the final else branch and are ignored.
    when(action){
        is ISwipeMatchesContainerAction.Actions.ShowNotNowOverlay -> {
            // The overlay is emitted before undo is disabled so collectors receive them in that
            // order.
            events.emit(ShowCardOverlay(Overlay.NotNow))
            events.emit(DisableUndo)
        }
        is ISwipeMatchesContainerAction.Actions.RefineClicked -> {
            trackEvent(Events.refine_clicked)
            // Copying the property into a local val lets the null check smart-cast it for the call
            // below.
            val profileTypeConstants = profileTypeConstants
            if (profileTypeConstants == null) {
                return
            } else {
                // Only page 0 is asked for; with no paging data the click is still tracked but no
                // RefineEvent is emitted.
                val data = pageRepo.getPagingData(profileTypeConstants, 0)
                if(data == null){
                    return
                }else {
                    events.emit(RefineEvent(data.pageKey, profileTypeConstants))
                }
            }
        }
        is ISwipeMatchesContainerAction.Actions.Retry -> {
            onRetry(action)
        }
        is ISwipeMatchesContainerAction.Actions.Undo -> {
            trackEvent(Events.undo_clicked)
            // Peeking before undo() makes the tracked id the one about to be undone; if peek
            // returns null nothing is tracked, but undo() is still called.
            undoUsecase.peek()?.let { data ->
                    trackUndo(data.profileId.id, TrackableEvent.undo_swipe.toString())
            }
            undoUsecase.undo()
        }
        is ISwipeMatchesContainerAction.Actions.Add -> {
            onAddStarted()
            addProfile(action)
        }
        is ISwipeMatchesContainerAction.Actions.Report -> {
            // Report emits the overlay, resets the card and disables undo, then opens the profile
            // option flow under the "report" key.
            events.emit(ShowCardOverlay(Overlay.Report))
            cardEvents.emit(ResetCard)
            events.emit(DisableUndo)
            profileOptionUsecase.onProfileMenuOptionClick(IProfileOption.UseCase.ProfileOptionDataHolder(action.profileId.id, "report", action.trackingParams, screenType))
        }
        is ISwipeMatchesContainerAction.Actions.DeleteOldProfile -> {
            profileDetailRepo.deleteOldProfile()
        }
        is ISwipeMatchesContainerAction.Actions.Refine -> {
            profileDetailRepo.refine()
            events.emit(ShowOnboarding)
        }
        is ISwipeMatchesContainerAction.Actions.SwitchToListing -> {
            events.emit(SwitchToListing)
            trackEvent(Events.switch_to_listing)
        }
        is ISwipeMatchesContainerAction.Actions.PartnerPreferenceClicked -> {
            trackEvent(Events.partner_preference_clicked)
            events.emit(SwitchToListing)
        }
        is ISwipeMatchesContainerAction.Actions.Block -> {
            // Block does nothing unless profileId is a ProfileId; each use below casts it
            // explicitly.
            if(action.profileId is ProfileId) {
                events.emit(ShowCardOverlay(Overlay.Block))
                cardEvents.emit(ResetCard)
                events.emit(DisableUndo)
                profileOptionUsecase.onProfileMenuOptionClick(IProfileOption.UseCase.ProfileOptionDataHolder(
                    (action.profileId as ProfileId).id, "block",
                    action.trackingParams, screenType))
                // Tracked after the block option is started, under the "profile_blocked" label.
                trackUndo((action.profileId as ProfileId).id, "profile_blocked")
            }
        }
        is ISwipeMatchesContainerAction.Actions.ProfileViewed -> {
            onTrackProfile(action.profileId)
            // A null profile from handleProfileSwipe ends the function, so the delay, status check
            // and onAddStarted are skipped.
            val profile = handleProfileSwipe(action.profileId)
            if(profile == null){ return }
            // Suspends for 100 ms before the contact status is read.
            delay(100)
            // Uppercasing with Locale.ROOT maps, for example, "member_contacted" to
            // MEMBER_CONTACTED whatever the device locale; valueOf throws IllegalArgumentException
            // when no constant matches.
            val status = RelationshipStatus.valueOf(profile.relationshipActions.contactStatus.uppercase(Locale.ROOT))
            // Runs for every resolved profile, before its status is checked.
            onAddStarted()
            // Contacted, blocked or hidden profiles are dismissed from the stack
            when (status) {
                RelationshipStatus.MEMBER_CONTACTED_TODAY,
                RelationshipStatus.MEMBER_CONTACTED,
                RelationshipStatus.MEMBER_BLOCKED,
                RelationshipStatus.PROFILE_CONTACTED,
                RelationshipStatus.MEMBER_FILTERED_CONTACTED,
                RelationshipStatus.PROFILE_HIDDEN,
                RelationshipStatus.PROFILE_BLOCKED -> {
                    // For these statuses undo is disabled and the card reset; any other status
                    // leaves the card as it is.
                    events.emit(DisableUndo)
                    cardEvents.emit(ResetCard)
                }
                else -> {}
            }
        }
        is ISwipeMatchesContainerAction.Actions.Connect -> {
            // EnableUndo goes to cardEvents even when profileId is not a ProfileId and nothing
            // else happens.
            cardEvents.emit(EnableUndo)
            if(action.profileId is ProfileId) {
                // Connect and Accept follow the same path: overlay, ads banner, then
                // handleConnect; only the overlay differs.
                events.emit(ShowCardOverlay(Overlay.Connect))
                events.emit(ShowAdsBanner)
                handleConnect(action.profileId as ProfileId)
            }
        }
        is ISwipeMatchesContainerAction.Actions.Accept -> {
            cardEvents.emit(EnableUndo)
            if(action.profileId is ProfileId) {
                events.emit(ShowCardOverlay(Overlay.Accept))
                events.emit(ShowAdsBanner)
                handleConnect(action.profileId as ProfileId)
            }
        }
        is ISwipeMatchesContainerAction.Actions.ReportBlock -> {
            if(action.profileId is ProfileId) {
                // A null profile ends the function, so no wizard is started and nothing is
                // tracked.
                val profile = fetchProfileForReport(action.profileId as ProfileId)
                if(profile == null){ return }
                // The block variant of the wizard parameters, built from the profile's display
                // name.
                val params = BlockDialogHelper.blockParams(NoOpHolder(profile.basic.displayName))
                events.emit(StartReportMisuseWizard(action.profileId as ProfileId, params))
                trackUndo((action.profileId as ProfileId).id, "profile_report")
            }
        }
        is ISwipeMatchesContainerAction.Actions.ReportMisuse -> {
            if(action.profileId is ProfileId) {
                val profile = fetchProfileForReport(action.profileId as ProfileId)
                if(profile == null){ return }
                // Same flow as ReportBlock except for the wizard parameters; both are tracked as
                // "profile_report".
                val params = BlockDialogHelper.reportMisuseParams(NoOpHolder(profile.basic.displayName))
                events.emit(StartReportMisuseWizard(action.profileId as ProfileId, params))
                trackUndo((action.profileId as ProfileId).id, "profile_report")
            }
        }
        is ISwipeMatchesContainerAction.Actions.NotNow -> {
            // Undo is enabled on cardEvents first, then, for a ProfileId, disabled on events after
            // the NotNow overlay.
            cardEvents.emit(EnableUndo)
            if(action.profileId is ProfileId) {
                events.emit(ShowCardOverlay(Overlay.NotNow))
                events.emit(DisableUndo)
                handleNotNow(action.profileId as ProfileId)
            }
        }
        is ISwipeMatchesContainerAction.Actions.NewMatchConnect -> {
            if(action.profileId is ProfileId) {
                // A one-element id list is fetched and only its first result is used.
                val profiles = profileDetailRepo.fetchProfilesByIds(listOf(
                    (action.profileId as ProfileId).id
                ))
                if(profiles.isNotEmpty()){
                    events.emit(ShowJustJoinUpgradeToConnect(action.profileId as ProfileId, profiles.first()))
                }
                // Tracked whether or not the profile was found.
                trackUndo((action.profileId as ProfileId).id, "new_match_connect_attempt")
            }
        }
        is ISwipeMatchesContainerAction.Actions.CardSwiped -> {
            cardEvents.emit(EnableUndo)
            handleCardSwiped(action)
        }
        is ISwipeMatchesContainerAction.Actions.BottomSheetToggled -> {
            // The expanded flag picks one of two tracking events.
            trackEvent(if(action.isExpanded) Events.bottomsheet_expanded else Events.bottomsheet_collapsed)

        }
        is ISwipeMatchesContainerAction.Actions.CheckDemo -> {
            // The tutorial (ShowOnboarding) is only shown to eligible users, and otherwise nothing happens.
            if(demoUsecase.isEligible())
                events.emit(ShowOnboarding)
        }
        is ISwipeMatchesContainerAction.Actions.RollBack -> {
            handleRollBack(action)
        }
        is ISwipeMatchesContainerAction.Actions.DemoSeen -> {
            demoUsecase.markSeen()
        }
        is ISwipeMatchesContainerAction.Actions.SurfacedUpgradePitch -> {
            // This when lists every PitchType and has no else, so a new pitch type must be mapped
            // here before the code compiles.
            val event = when (action.pitchType) {
                ISwipeMatchesContainerAction.Actions.SurfacedUpgradePitch.PitchType.accept_pitch -> Events.accept_pitch_viewed
                ISwipeMatchesContainerAction.Actions.SurfacedUpgradePitch.PitchType.connect_pitch -> Events.connect_pitch_viewed
            }
            trackEvent(event)
        }
        is ISwipeMatchesContainerAction.Actions.UpgradePitchClicked -> {
            // The clicked variant adds just_join, which the surfaced variant does not have.
            val pitchEvent = when (action.pitchType) {
                ISwipeMatchesContainerAction.Actions.UpgradePitchClicked.PitchType.accept_pitch -> Events.accept_pitch_cta
                ISwipeMatchesContainerAction.Actions.UpgradePitchClicked.PitchType.connect_pitch -> Events.connect_pitch_cta
                ISwipeMatchesContainerAction.Actions.UpgradePitchClicked.PitchType.just_join -> Events.just_join_pitch_cta
            }
            // A null profileId is tracked, and the payment plans are opened, with an empty string.
            trackPitch(pitchEvent, action.profileId?.id ?: "")
            events.emit(ShowPaymentPlans(action.profileId?.id ?: ""))
        }
        is ISwipeMatchesContainerAction.Actions.UndoLastConnect -> {
            // Does nothing when connectRepo has no last swipe.
            val lastSwipe = connectRepo.last
            if (lastSwipe != null) {
                // The last connect is rolled back as a Positive PendingSwipe with the flag set to
                // false, and removed from connectRepo only after the event is emitted.
                events.emit(RollBackEvent(PendingSwipe(lastSwipe, PendingAction.Positive), false))
                connectRepo.remove(lastSwipe)
            }
        }
        is ISwipeMatchesContainerAction.Actions.ExternallyPerformedAction -> {
            // Actions performed outside the card stack go to handleExternal.
            handleExternal(action)
        }
        is ISwipeMatchesContainerAction.Actions.Hide -> onProfileOption(action.profileId, "dont_show_again")
        is ISwipeMatchesContainerAction.Actions.Shortlist -> onProfileOption(action.profileId, "shortlist")
        is ISwipeMatchesContainerAction.Actions.Decline -> onProfileOption(action.profileId, "decline", mutableMapOf("reason" to action.reason))
        else -> {}
    }
}
