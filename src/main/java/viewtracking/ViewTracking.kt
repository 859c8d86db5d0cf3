/*
 * Forwards swipe-stack view events to the tracker as a map of the event's enum name and the
 * profile id. It also keeps a single process-wide record of the profiles each event id has already
 * covered, and getInstance hands every caller that same instance.
 */
package viewtracking

import com.zalvara.android.feature.matches_stack.usecase.matches_swipe_paradigm_view_tracking.Events
import tracking.TrackerManager

/** One view-tracking event of the swipe stack, with the profile it concerns. */
data class ViewTrackingEvent(val events: Events, val childProfileId: String = "")

/** Sends the swipe stack's view-tracking events to the app's tracker. */
class ViewTracking(private val trackerManager: TrackerManager) {
    fun track(event: ViewTrackingEvent) {
        trackerManager.track(mapOf("event_type" to event.events.name, "profile_id" to event.childProfileId))
    }
}

/** The profiles already tracked for each view event (scroll_past, scroll_view), kept for the app's run. */
class ViewedProfilesStore private constructor() {
    /**
     * A concurrent map holding concurrent key sets lets add and getTracked run from any thread.
     */
    private val tracked = java.util.concurrent.ConcurrentHashMap<String, MutableSet<String>>()

    /**
     * Returns a copy, so later adds don't change a set the caller already holds.
     */
    fun getTracked(eventId: String): Set<String> = tracked[eventId].orEmpty().toSet()

    fun add(eventId: String, profileId: String) {
        tracked.getOrPut(eventId) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.add(profileId)
    }

    companion object {
        private val instance = ViewedProfilesStore()

        @JvmStatic
        fun getInstance(activity: android.app.Activity?) = instance
    }
}
