package sdk

import android.os.Bundle
import events.ShaadiLiveEventListener
import eventstate.ShaadiLiveEventState
import eventstate.ShaadiLiveEventStateHolder

/**
 * Stand-in for the live-event SDK's manager (a device-side SDK that no registry serves): the live
 * event the member is in, one per process, which the SDK's ShaadiLiveService reports to the app,
 * and its end, which it tells the event's screen.
 */
object ShaadiLiveSdkManager {
    val eventStateHolder = ShaadiLiveEventStateHolder()

    /** The extras that open the event's screen. */
    var eventExtras = Bundle(); private set

    fun isInZalvaraLiveEvent() = eventStateHolder.currentEventState() !is ShaadiLiveEventState.Inactive

    fun joinEvent(eventName: String, extras: Bundle) {
        eventExtras = extras
        eventStateHolder.state.value = ShaadiLiveEventState.Live(eventName)
    }

    fun leaveEvent() {
        eventStateHolder.state.value = ShaadiLiveEventState.Inactive
    }

    private var eventListener: java.lang.ref.WeakReference<ShaadiLiveEventListener>? = null

    /** The event's screen, told when the event ends. */
    fun setEventListener(listener: ShaadiLiveEventListener) {
        eventListener = java.lang.ref.WeakReference(listener)
    }

    /** The event [eventId] has ended: the member is in no event, and the event's screen is told. */
    fun endEvent(eventId: String) {
        leaveEvent()
        eventListener?.get()?.onEventEnded(eventId)
    }
}
