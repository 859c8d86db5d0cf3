/*
 * Sends each event name to the tracker as a one-entry map under event_type.
 */
package events

import tracking.TrackerManager

/** Records the events of the profile-action sheet. */
class EventTracker(private val trackerManager: TrackerManager) {
    fun track(event: String) = trackerManager.track(mapOf("event_type" to event))
}
