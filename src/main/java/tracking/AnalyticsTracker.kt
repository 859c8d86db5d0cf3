/*
 * Turns a live event's tracking data into one field map for TrackerManager.
 */
package tracking

import com.zalvara.kmm.zalvara_live.domain.usecase.zalvara_live_tracking.ZalvaraLiveEndStateReferrer
import com.zalvara.kmm.zalvara_live.domain.usecase.zalvara_live_tracking.ZalvaraLiveTrackingEvents

/** Records a live event's analytics events with the app's tracker. */
class AnalyticsTracker(private val trackerManager: TrackerManager) {
    data class TrackingEventData(val event: ZalvaraLiveTrackingEvents, val eventId: String, val source: String?, val referrer: ZalvaraLiveEndStateReferrer?)

    /**
     * listOfNotNull drops a null source or referrer, so those keys are left out rather than sent
     * as null. The event's name and the referrer's name are sent in lower case.
     */
    fun track(data: TrackingEventData) = trackerManager.track(
        listOfNotNull("event_type" to data.event.name.lowercase(), "event_id" to data.eventId, data.source?.let { "source" to it }, data.referrer?.let { "referrer" to it.name.lowercase() }).toMap()
    )
}
