/*
 * Records any enum constant's name under the project_event key, not under event_type.
 */
package tracking

/** Sends a screen project's events (an enum's names) to the app's tracker. */
class ProjectTracking(private val trackerManager: TrackerManager) {
    fun track(event: Enum<*>) = trackerManager.track(mapOf("project_event" to event.name))
}
