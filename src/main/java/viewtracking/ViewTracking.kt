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
