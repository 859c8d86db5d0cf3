/*
 * Sends Meet events to TrackerManager, either by name or as a rejection listing the permissions
 * joined with ", ".
 */
package tracking

/** Records Zalvara Meet's events (its call settings and permissions) with the app's tracker. */
class MeetTracker(private val trackerManager: TrackerManager) {
    fun track(event: String) = trackerManager.track(mapOf("event_type" to event))

    fun trackPermissionsRejected(permissions: List<String>) =
        trackerManager.track(mapOf("event_type" to "meet_permissions_rejected", "permissions" to permissions.joinToString()))
}
