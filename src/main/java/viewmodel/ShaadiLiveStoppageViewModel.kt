/*
 * One view model serves both stoppage sheets. processIntent takes the join-now sheet's intents and
 * dispatch takes the FYI sheet's; both track the action and emit events on the base class's effect
 * flow. Which sheets were shown is kept as JSON in preferences under KEY, which StoppageManager
 * also writes. Event fetches cache the chosen event for JoinNowClicked.
 */
package viewmodel

import androidx.lifecycle.viewModelScope
import app.liveevent.ListingEventData
import base.BaseViewModel
import com.google.gson.Gson
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.zalvara_live.data.ZalvaraLiveApi
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details_widget.repository.network.model.ZalvaraLiveStoppageMetadata
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveNotificationType
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageActions
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageType
import gx.ZalvaraLiveStoppageEvent
import gx.ZalvaraLiveStoppageIntent
import kotlinx.coroutines.launch
import stoppage.ShaadiLiveStoppageEvent
import stoppage.ShaadiLiveStoppageIntent
import stoppage.ShaadiLiveStoppageState
import tracking.TrackerManager

/**
 * The stoppage sheets (FYI, join now): what they track, the member's next live event (from the
 * backend), the sheet's answers as events, and which sheets were shown for which event.
 */
class ShaadiLiveStoppageViewModel(
    private val prefs: AppPreferenceHelper,
    private val api: () -> ZalvaraLiveApi,
    private val tracker: TrackerManager
) : BaseViewModel<ShaadiLiveStoppageState, ShaadiLiveStoppageEvent>() {

    /**
     * Every fetch sets this, even to null, so JoinNowClicked before any fetch yields ShowError.
     */
    private var event: ListingEventData? = null

    /**
     * Overwrites the whole stored record, so callers must pass every field.
     */
    fun setStoppageMetadata(hasFYIStoppageShown: Boolean, hasJoinNowStoppageShown: Boolean, eventId: Int?) {
        val metadata = ZalvaraLiveStoppageMetadata(hasFYIStoppageShown, hasJoinNowStoppageShown, eventId)
        prefs.preferences.edit().putString(KEY, Gson().toJson(metadata)).apply()
    }

    /**
     * Null when nothing is stored; malformed JSON makes Gson throw here.
     */
    fun stoppageMetadata(): ZalvaraLiveStoppageMetadata? =
        prefs.preferences.getString(KEY, null)?.let { Gson().fromJson(it, ZalvaraLiveStoppageMetadata::class.java) }

    /**
     * Tracks a bare event name with no other fields.
     */
    fun trackEvent(name: String) = tracker.track(mapOf("event_type" to name))

    /** Join-now sheet: shown, dismissed (finish with the answer), join (open the event). */
    fun processIntent(intent: ShaadiLiveStoppageIntent) {
        when (intent) {
            is ShaadiLiveStoppageIntent.StoppageShown -> trackAction(intent.type, intent.actions)
            is ShaadiLiveStoppageIntent.StoppageDismissed -> {
                trackAction(intent.type, intent.actions)
                // Tracking runs first and synchronously, so the dismissal is recorded before
                // Finish is emitted.
                emit(ShaadiLiveStoppageEvent.Finish(intent.actions))
            }
            ShaadiLiveStoppageIntent.JoinNowClicked -> emit(event?.let {
                val start = it.eventTimingInfo.startTime.toString()
                ShaadiLiveStoppageEvent.OpenLiveEvent(it.eventId, start, start)
            } ?: ShaadiLiveStoppageEvent.ShowError)
        }
    }

    /** FYI sheet: shown, or answered (interested, not interested, closed). */
    fun dispatch(action: ZalvaraLiveStoppageIntent) {
        when (action) {
            is ZalvaraLiveStoppageIntent.ShowStoppage -> trackAction(action.zalvaraLiveStoppageType, action.actions)
            is ZalvaraLiveStoppageIntent.Action -> {
                trackAction(action.zalvaraLiveStoppageType, action.actions)
                // Goes out on the same effect flow; LifecycleStateObserver forwards only
                // ZalvaraLiveStoppageEvent instances.
                emit(ZalvaraLiveStoppageEvent.ActionSelected(action.actions))
            }
        }
    }

    /** Records the FYI sheet as shown (it is not shown again for the event). */
    fun updateState(closeStoppage: Boolean) =
        setStoppageMetadata(closeStoppage, stoppageMetadata()?.hasJoinNowStoppageShown == true, stoppageMetadata()?.eventId)

    fun loadEventDetails(showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) effectFlow().emit(ShaadiLiveStoppageEvent.ShowLoading)
            // A failure emits ShowError and still reaches HideLoading. On success nothing else is
            // emitted; the event is only cached.
            runCatching { nextEvent() }.onFailure { effectFlow().emit(ShaadiLiveStoppageEvent.ShowError) }
            effectFlow().emit(ShaadiLiveStoppageEvent.HideLoading)
        }
    }

    /** The notification due when the app leaves the foreground: join now while the event is live, FYI before it. */
    suspend fun getNotificationType(): ZalvaraLiveNotificationType {
        // A failed fetch and a missing upcoming event both give NONE.
        val next = runCatching { nextEvent() }.getOrNull() ?: return ZalvaraLiveNotificationType.NONE
        val now = System.currentTimeMillis() / 1000
        // Compared in epoch seconds: with startTime 1000, a now of 1000 gives JoinNow and a now of
        // 999 gives FYI.
        return if (now >= next.eventTimingInfo.startTime) ZalvaraLiveNotificationType.JoinNow else ZalvaraLiveNotificationType.FYI
    }

    /** The member's next event that they take part in and that has not ended or been called off. */
    private suspend fun nextEvent(): ListingEventData? {
        val now = System.currentTimeMillis() / 1000
        // Keeps accepted or confirmed invitations that are not cancelled and whose live end is
        // still ahead, then takes the earliest start. An empty result gives null.
        event = api().events().events
            .filter { it.invitationStatus in setOf("accepted", "confirmed") && it.status != "cancelled" && it.eventTimingInfo.liveEndTime > now }
            .minByOrNull { it.eventTimingInfo.startTime }
        return event
    }

    /**
     * Sends the stoppage type's name and the action's value.
     */
    private fun trackAction(type: ZalvaraLiveStoppageType, actions: ZalvaraLiveStoppageActions) =
        tracker.track(mapOf("event_type" to "zalvara_live_stoppage_action", "stoppage_type" to type.name, "action" to actions.value))

    private fun emit(event: ShaadiLiveStoppageEvent) {
        // Launches a coroutine so callers that cannot suspend can still emit.
        viewModelScope.launch { effectFlow().emit(event) }
    }

    companion object {
        /**
         * The preference key for the metadata JSON, shared with StoppageManager.
         */
        const val KEY = "zalvara_live_stoppage_metadata"
    }
}
