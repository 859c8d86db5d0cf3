/*
 * A default method that any implementer inherits. It opens the cancel-confirmation sheet over the
 * context's activity, showing the description only when the event has a free ticket. When the
 * member confirms, onAction receives CancelParticipation for the event, which
 * ShaadiLiveEventListingViewModel.add turns into a "cancel" call.
 * ShaadiLiveEventWidgetEvent.ShowActions carries exactly the tracking info and card state this
 * method takes.
 */
package eventcard

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_cancel_confirm_bottomsheet.fragment.ZalvaraLiveCancelParticipationConfirmationBottomSheetFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.viewmodel.IZalvaraLiveEventListingAction
import eventinfo.ShaadiLiveEventTrackingInfo
import eventstate.ShaadiLiveEventCardState

/** Asks before cancelling the member's place in an event; confirming sends the cancel to [onAction]. */
interface ShaadiLiveEventCardHandler {
    fun handleEventActions(
        context: Context,
        trackingInfo: ShaadiLiveEventTrackingInfo,
        eventState: ShaadiLiveEventCardState,
        onAction: (IZalvaraLiveEventListingAction.Actions) -> Unit
    ) {
        // Returns without showing anything when the context is not a FragmentActivity, because the
        // sheet needs its fragment manager.
        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager ?: return
        ZalvaraLiveCancelParticipationConfirmationBottomSheetFragment().apply {
            // Kept for the host to set confirmCallback again on a sheet the system recreates.
            arguments = bundleOf("event_id" to eventState.eventId)
            setShowDescription(eventState.hasFreeTicket)
            // The lambda captures eventState, so confirming cancels the event this sheet was
            // opened for.
            confirmCallback = { onAction(IZalvaraLiveEventListingAction.Actions.CancelParticipation(eventState.eventId)) }
        }.show(fragmentManager, "cancel_participation")
    }
}
