/*
 * Turns call-log screen actions into repository calls, tracking events and posted screen states.
 * handleAction is the single entry point. Starting an event loads its call log in a coroutine and
 * posts the items as PageLoadedState. Dismissing or closing posts Idle, and the two profile
 * actions forward to the interest or call-log repository. Clicks on the share-feedback item come
 * back through sendShareFeedbackEvent, using the event values captured when the list was built.
 */
package zalvara.calllog

import androidx.lifecycle.viewModelScope
import listitems.CallLogItem
import listitems.ShareFeedbackItem
import tracking.LiveEventTracking
import tracking.TrackingEvent
import base.BaseViewModel
import kotlinx.coroutines.launch
import interest.BulkInterestRepository
import calllogdata.CallLogRepository

class ZalvaraLiveCallLogViewModel(
    private val callLogRepository: CallLogRepository,
    private val bulkInterestRepo: BulkInterestRepository,
    private val zalvaraLiveTracking: LiveEventTracking
) : BaseViewModel<CallLogState, CallLogEffect>() {

    private fun loadEventCallLog(
        eventId: Int,
        feedbackUrl: String?,
        eventStatus: String,
        invitationStatus: String
    ) {
        viewModelScope.launch {
            // A null result posts nothing, so the screen keeps its previous state. An empty list
            // still posts PageLoadedState, holding only the feedback item if a URL was given.
            callLogRepository.getCallLog(eventId)?.also { callLog ->
                // The share-feedback entry is appended only when a feedback URL exists
                val items = callLog.map { CallLogItem(it, callLog.size) } + listOfNotNull(feedbackUrl?.let {
                    // The click lambda captures this call's eventId and statuses, so a tracked
                    // click reports the event the list was loaded for.
                    ShareFeedbackItem(it) {
                        sendShareFeedbackEvent(eventId, eventStatus, invitationStatus)
                    }
                })
                state.postValue(
                    CallLogState.PageLoadedState(
                        items
                    )
                )
            }
        }
    }

    private fun sendShareFeedbackEvent(eventId: Int, eventStatus: String, invitationStatus: String) {
        zalvaraLiveTracking.track(
            TrackingEvent.ShareFeedbackClicked(
                "zalvara_live_share_feedback_clicked",
                source = invitationStatus, event_status = eventStatus, eventId = eventId
            )
        )
    }

    fun handleAction(action: CallLogAction) {
        when (action) {
            is CallLogAction.ActionStart -> {
                loadEventCallLog(action.eventId, action.feedbackUrl, action.eventStatus, action.invitationStatus)
            }
            CallLogAction.Dismiss, CallLogAction.Close -> {
                state.postValue(CallLogState.Idle)
            }
            is CallLogAction.RegisterConnect -> {
                // Called directly on the calling thread, whereas MarkAsViewed runs inside
                // viewModelScope.
                bulkInterestRepo.registerConnect(action.profileId)
            }
            is CallLogAction.MarkAsViewed -> viewModelScope.launch { callLogRepository.markAsViewed(action.profileId) }
        }
    }
}
