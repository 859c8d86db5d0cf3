/*
 * Forwards a listing's event parameters to the tracker after turning every value into a string.
 */
package analytics

import tracking.TrackerManager

/** Sends a listing's events to the app's tracker. */
class AnalyticsTracker(private val trackerManager: TrackerManager) {
    /**
     * Each value goes through toString, so 3 becomes "3".
     */
    fun track(params: Map<String, Any>) = trackerManager.track(params.mapValues { it.value.toString() })
}
