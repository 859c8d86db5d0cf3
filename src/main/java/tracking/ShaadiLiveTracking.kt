/*
 * Two event hierarchies feed one tracker. TrackingEvent carries extra fields that are merged after
 * event_type; ShaadiLiveTrackingEvent carries only a name.
 */
package tracking

/** Zalvara Live's analytics events: a name and its fields. */
sealed class TrackingEvent(val name: String, val fields: Map<String, Any> = emptyMap()) {
    class BackClickEvent(name: String) : TrackingEvent(name)
    class ShareFeedbackClicked(name: String, source: String, event_status: String, eventId: Int) :
        TrackingEvent(name, mapOf("source" to source, "event_status" to event_status, "event_id" to eventId))
}

sealed class ShaadiLiveTrackingEvent(val name: String) {
    class Click(name: String) : ShaadiLiveTrackingEvent(name)
}

/** Records Zalvara Live's events with the app's tracker. */
class ShaadiLiveTracking(private val trackerManager: TrackerManager) {
    /**
     * Map plus lets later entries win, so a field keyed event_type would replace the event's name.
     */
    fun trackEvent(event: TrackingEvent) = trackerManager.track(mapOf("event_type" to event.name) + event.fields)
    fun track(event: TrackingEvent) = trackEvent(event)
    fun track(event: ShaadiLiveTrackingEvent) = trackerManager.track(mapOf("event_type" to event.name))
}

/**
 * Both aliases name the same class, so code written against any of the three names shares
 * instances.
 */
typealias LiveEventTracking = ShaadiLiveTracking
typealias ShaadiLiveTrackingHelper = ShaadiLiveTracking
