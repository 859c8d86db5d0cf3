/*
 * Drives the home widget. Load fetches the member's events, picks the first one that maps to a
 * card, and emits it as Visible with the member's gender, or Hidden when none qualifies. Each
 * card's call to action is decided from its card type and timing when it is built. A click runs
 * onCta, which either emits a one-off event for the host or calls the events API through act.
 * After a successful API action, act reloads the widget so it reflects the new status.
 */
package eventwidget

import androidx.lifecycle.viewModelScope
import app.liveevent.ListingEventData
import base.BaseViewModel
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.zalvara_live.data.ZalvaraLiveApi
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_listing.repository.model.ZalvaraLiveEventType
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.viewmodel.IZalvaraLiveEventListingAction.Actions
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import eventinfo.ShaadiLiveEventTrackingInfo
import eventstate.ShaadiLiveEventCardState
import kotlinx.coroutines.launch
import tracking.ShaadiLiveTracking
import tracking.ShaadiLiveTrackingEvent
import zalvara.eventlisting.EventCardContent
import zalvara.eventlisting.EventCardMapper
import zalvara.eventlisting.RequestDTO
import java.util.concurrent.TimeUnit

/**
 * The only action dispatch accepts; each Load starts a new fetch.
 */
sealed class ShaadiLiveEventListingActions {
    object Load : ShaadiLiveEventListingActions()
}

/**
 * The widget's persistent state: Hidden when no event has a card.
 */
sealed class ShaadiLiveEventWidgetState {
    object Hidden : ShaadiLiveEventWidgetState()
    data class Visible(val eventState: ShaadiLiveEventCardState, val gender: GenderEnum) : ShaadiLiveEventWidgetState()
}

/**
 * One-off effects for the host: dialogs, navigation, loading indicators and messages.
 */
sealed class ShaadiLiveEventWidgetEvent {
    data class ShowCallLog(val eventState: ShaadiLiveEventCardState) : ShaadiLiveEventWidgetEvent()
    data class ShowPastReasons(val eventState: ShaadiLiveEventCardState) : ShaadiLiveEventWidgetEvent()
    object ShowLoading : ShaadiLiveEventWidgetEvent()
    object HideLoading : ShaadiLiveEventWidgetEvent()
    data class ShowActions(val trackingInfo: ShaadiLiveEventTrackingInfo, val eventState: ShaadiLiveEventCardState) : ShaadiLiveEventWidgetEvent()
    data class ShowSnackbar(val message: String) : ShaadiLiveEventWidgetEvent()
    data class ShowPremiumPitch(val eventState: ShaadiLiveEventCardState) : ShaadiLiveEventWidgetEvent()
    object ShowOptInSuccess : ShaadiLiveEventWidgetEvent()
    data class OpenUrl(val url: String) : ShaadiLiveEventWidgetEvent()
    data class StartEvent(val eventId: Int, val eventTimestamp: String, val eventStartTimeEpochSeconds: String) : ShaadiLiveEventWidgetEvent()
    data class OpenOnboarding(val eventId: Int, val eventTimestamp: String) : ShaadiLiveEventWidgetEvent()
}

/**
 * The home widget's event: the first of the member's events (the backend sends the next one first) that has a card,
 * with its call to action: opt in (a free ticket or a premium member, else the premium pitch), cancel (asked first),
 * join (from 15 minutes before the start), the moderator's session link, the call log or the missed-event reasons.
 */
class ShaadiLiveEventListingViewModel(
    private val api: () -> ZalvaraLiveApi,
    private val mapper: EventCardMapper,
    private val prefs: AppPreferenceHelper,
    private val tracking: ShaadiLiveTracking
) : BaseViewModel<ShaadiLiveEventWidgetState, ShaadiLiveEventWidgetEvent>() {

    /**
     * Changed only by SetEventType actions sent to add.
     */
    var eventType = ZalvaraLiveEventType.Upcoming
        private set

    fun dispatch(action: ShaadiLiveEventListingActions) = when (action) {
        ShaadiLiveEventListingActions.Load -> load()
    }

    /**
     * Action types not listed here are ignored. A cancel shows the server's message in a snackbar
     * and then reloads.
     */
    fun add(action: Actions) {
        when (action) {
            is Actions.SetEventType -> eventType = action.eventType
            is Actions.PremiumPitchUpgradeClick -> tracking.track(ShaadiLiveTrackingEvent.Click(action.name))
            is Actions.CancelParticipation -> act(action.eventId, "cancel") { emit(ShaadiLiveEventWidgetEvent.ShowSnackbar(it)) }
        }
    }

    /** The loads started: only the latest one's answer is shown, so a late answer to an earlier load can't overwrite it. */
    private var loads = 0

    private fun load() {
        // Example: loads 1 and 2 start, and load 1's answer arrives after load 2 began; since 1 !=
        // 2 it is dropped.
        val load = ++loads
        viewModelScope.launch {
            // A failed fetch emits nothing, so the widget keeps showing its previous state.
            val events = runCatching { api().events().events }.getOrNull() ?: return@launch
            if (load != loads) return@launch
            // Takes the first event that has a card: with A having none and B having one, B is
            // shown. If no event has a card, the widget is Hidden.
            val shown = events.firstNotNullOfOrNull { event -> mapper.map(RequestDTO(event) {}).content?.let { cardState(event, it) } }
            // Gender is read again on every load, so a change in preferences shows up on the next
            // load.
            val gender = GenderEnum.getEnum(prefs.memberInfo.gender)
            stateFlow().emit(shown?.let { ShaadiLiveEventWidgetState.Visible(it, gender) } ?: ShaadiLiveEventWidgetState.Hidden)
        }
    }

    private fun act(eventId: Int, action: String, done: suspend (String) -> Unit) {
        viewModelScope.launch {
            emit(ShaadiLiveEventWidgetEvent.ShowLoading)
            val result = runCatching { api().eventAction(eventId, action).message }
            // Emitted before the result is handled, so the loading indicator is hidden on both
            // success and failure.
            emit(ShaadiLiveEventWidgetEvent.HideLoading)
            // On success, done runs first and then the reload. A failure shows the exception's
            // message, which may be empty.
            result.onSuccess { done(it); load() }.onFailure { emit(ShaadiLiveEventWidgetEvent.ShowSnackbar(it.message.orEmpty())) }
        }
    }

    private suspend fun emit(event: ShaadiLiveEventWidgetEvent) = effectFlow().emit(event)

    private fun cardState(event: ListingEventData, card: EventCardContent): ShaadiLiveEventCardState {
        val timing = event.eventTimingInfo
        // Seconds, compared against the event's startTime, which this code treats as seconds too.
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        // With a start at 10:00:00, a time-left card offers join from 09:45:00 and cancel before
        // that. A message card offers past_reasons only when missed and expired; otherwise its
        // empty type matches no branch in onCta, so a click does nothing. Any other card type
        // offers the call log.
        val (ctaType, type) = when (card) {
            is EventCardContent.ScheduledCard -> "opt_in" to ZalvaraLiveEventType.Upcoming
            is EventCardContent.TimeLeftCard -> (if (now >= timing.startTime - 15 * 60) "join" else "cancel") to ZalvaraLiveEventType.Confirmed
            is EventCardContent.LiveCard -> "open_link" to ZalvaraLiveEventType.Confirmed
            is EventCardContent.MessageCard -> (if (card.isMissed && event.status == "expired") "past_reasons" else "") to ZalvaraLiveEventType.Completed
            else -> "call_log" to ZalvaraLiveEventType.Completed
        }
        // lateinit lets the click lambda refer to the state it is part of. The lambda only runs on
        // a click, after the assignment below has happened.
        lateinit var state: ShaadiLiveEventCardState
        state = ShaadiLiveEventCardState(
            event.eventId, event.name, event.images.firstOrNull(), timing.eventDate, timing.endTime, timing.startTime, type, ctaType,
            card.isFreeTicket,
            timing.eventDate, event.name, event.interestedCount, "members interested",
            "${timing.displayStartTime} - ${timing.displayEndTime}", event.description
        ) { onCta(event, card, state) }
        return state
    }

    /**
     * Dispatches on the ctaType chosen in cardState. Opting in calls the API only for a free
     * ticket or when the premium status is the string "true"; otherwise it shows the premium
     * pitch. Cancel asks first through ShowActions, tagged with the widget as referrer. Join
     * passes the start time as its seconds value in text.
     */
    private fun onCta(event: ListingEventData, card: EventCardContent, state: ShaadiLiveEventCardState) {
        viewModelScope.launch {
            when (state.ctaType) {
                "opt_in" -> if (state.hasFreeTicket || "true" == prefs.memberInfo.premiumStatus) {
                    act(event.eventId, "opt_in") { emit(ShaadiLiveEventWidgetEvent.ShowOptInSuccess) }
                } else emit(ShaadiLiveEventWidgetEvent.ShowPremiumPitch(state))
                "cancel" -> emit(ShaadiLiveEventWidgetEvent.ShowActions(ShaadiLiveEventTrackingInfo("my_zalvara_widget", event.eventId), state))
                "join" -> emit(ShaadiLiveEventWidgetEvent.StartEvent(event.eventId, event.eventTimingInfo.eventDate, event.eventTimingInfo.startTime.toString()))
                "open_link" -> emit(ShaadiLiveEventWidgetEvent.OpenUrl((card as EventCardContent.LiveCard).zoomLink))
                "call_log" -> emit(ShaadiLiveEventWidgetEvent.ShowCallLog(state))
                "past_reasons" -> emit(ShaadiLiveEventWidgetEvent.ShowPastReasons(state))
            }
        }
    }
}
