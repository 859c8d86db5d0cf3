/*
 * Holds the newest captured location fix for later readers. Each update replaces the previous one,
 * and the value is null until the first update.
 */
package locationcapture

import android.location.Location

/** A location fix that a capture delivered. */
class LocationUpdateEvent(val location: Location)

/** Keeps the last location fix captured in the app. */
class LocationCaptureStatusUpdater {
    var lastEvent: LocationUpdateEvent? = null
        private set

    fun update(event: LocationUpdateEvent) {
        lastEvent = event
    }
}
