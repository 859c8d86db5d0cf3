/*
 * Defines the single entry point, dispatchAction, and the closed set of actions it accepts.
 * Several actions extend an open base, for example Start extends OnStart, Select extends
 * PositiveSwipe and UndoClicked extends Undo. A handler that tests the base with an is-check
 * therefore also receives the subtype, so a check for the subtype must come first to tell the two
 * apart. Because Actions is sealed, a when over it without an else must cover every direct
 * subclass.
 */
package com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.viewmodel

import adapter.AdapterItem
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import journey.EventJourney

/**
 * What the swipe stack's screen asks of its view model. The screen's names for some actions are
 * subtypes of the view model's (Start is an OnStart, FilterClicked a RefineClicked, …).
 */
interface ISwipeMatchesContainerAction {
    fun dispatchAction(action: Actions)

    sealed class Actions {
        open class OnStart(val profileTypeConstants: ProfileTypeConstants, val eventJourney: EventJourney) : Actions()
        // Start adds no fields, so anything that handles OnStart handles Start fully.
        class Start(profileTypeConstants: ProfileTypeConstants, eventJourney: EventJourney) : OnStart(profileTypeConstants, eventJourney)
        open class ProfileViewed(val profile: ProfileId, val isBottomSheet: Boolean) : Actions() {
            /**
             * Returns the same id as profile, so either name can be read.
             */
            val profileId get() = profile
        }
        class ProfileOpened(profile: ProfileId, isBottomSheet: Boolean) : ProfileViewed(profile, isBottomSheet)
        // ProfileTapped does not extend ProfileViewed, so an is-check for ProfileViewed does not
        // catch it.
        class ProfileTapped(val profileId: ProfileId) : Actions()
        class ExternallyPerformedAction(val type: ActionType, val profileId: ProfileId, val item: AdapterItem?) : Actions() {
            enum class ActionType { Connect, Accept, Decline, Cancel, Blocked }
        }
        open class PositiveSwipe(val item: AdapterItem) : Actions()
        open class NegativeSwipe(val item: AdapterItem) : Actions()
        // Select is a PositiveSwipe and Tap is a NegativeSwipe, so the item is read the same way
        // as in their bases.
        class Select(item: AdapterItem) : PositiveSwipe(item)
        class Tap(item: AdapterItem) : NegativeSwipe(item)
        object Refresh : Actions()
        object ShowNotNowOverlay : Actions()
        open class RefineClicked : Actions()
        object FilterClicked : RefineClicked()
        open class Retry : Actions()
        object ReturnedFromDetail : Retry()
        // A null profileId, as in UndoClicked, names no particular profile.
        open class Undo(val profileId: ProfileId?) : Actions()
        object UndoClicked : Undo(null)
        object Add : Actions()
        class Report(val profileId: ProfileId, val trackingParams: MutableMap<String, String>? = null) : Actions()
        object DeleteOldProfile : Actions()
        object Refine : Actions()
        open class SwitchToListing : Actions()
        object SwitcherClicked : SwitchToListing()
        object PartnerPreferenceClicked : Actions()
        // Block, Connect, Accept, ReportBlock, ReportMisuse, NotNow and NewMatchConnect hold an
        // AdapterItem in profileId, while Report, Decline, Hide and Shortlist hold a ProfileId.
        class Block(val profileId: AdapterItem, val trackingParams: MutableMap<String, String>? = null) : Actions()
        class Connect(val profileId: AdapterItem) : Actions()
        class Accept(val profileId: AdapterItem) : Actions()
        class ReportBlock(val profileId: AdapterItem) : Actions()
        class ReportMisuse(val profileId: AdapterItem, val params: Map<String, String>) : Actions()
        class NotNow(val profileId: AdapterItem) : Actions()
        class NewMatchConnect(val profileId: AdapterItem) : Actions()
        object CardSwiped : Actions()
        open class BottomSheetToggled(val isExpanded: Boolean) : Actions()
        // BottomSheetExpanded passes on whichever value it is given, including false.
        class BottomSheetExpanded(expanded: Boolean) : BottomSheetToggled(expanded)
        open class CheckDemo : Actions()
        // TabSelected is a CheckDemo and Resumed is a DemoSeen, so each is handled wherever its
        // base is.
        object TabSelected : CheckDemo()
        object RollBack : Actions()
        open class DemoSeen : Actions()
        object Resumed : DemoSeen()
        class SurfacedUpgradePitch(val pitchType: PitchType) : Actions() {
            enum class PitchType { accept_pitch, connect_pitch }
        }
        // This PitchType is a separate enum from the one in SurfacedUpgradePitch and adds
        // just_join. A value of one type cannot be passed where the other is expected.
        class UpgradePitchClicked(val pitchType: PitchType, val profileId: ProfileId? = null) : Actions() {
            enum class PitchType { accept_pitch, connect_pitch, just_join }
        }
        object UpgradePitchDismissed : Actions()
        object UndoLastConnect : Actions()
        object SortClicked : Actions()
        object Destroyed : Actions()
        class Decline(val profileId: ProfileId, val reason: String) : Actions()
        class Hide(val profileId: ProfileId) : Actions()
        class Shortlist(val profileId: ProfileId) : Actions()
    }
}
