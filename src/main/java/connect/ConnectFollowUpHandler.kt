/*
 * Records a successful connect from a listing as a tracking event that carries the profile id and
 * the source.
 */
package connect

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import tracking.TrackerManager

/** What follows a successful connect from a listing: it is recorded with the source. */
class ConnectFollowUpHandler(private val trackerManager: TrackerManager) {
    fun onConnected(profileId: String, fragmentManager: FragmentManager, fragment: Fragment, source: String) {
        // The event_type value connect_follow_up is the name the tracker receives for this event.
        trackerManager.track(mapOf("event_type" to "connect_follow_up", "profile_id" to profileId, "source" to source))
    }
}
