/*
 * Thin wrappers that turn view events into maps for the tracker manager.
 */
package com.zalvara.android.utils.tracking.snow_plow

import journey.EventJourney
import tracking.TrackerManager

/** Records that a profile card was really seen (scroll_past, scroll_view). */
class TrueViewTracking(private val trackerManager: TrackerManager) {
    /**
     * The right-hand map wins on a shared key, so event_type and profile_id replace any journey
     * params with those names.
     */
    fun track(journey: EventJourney, eventId: String, profileId: String) =
        trackerManager.track(journey.params + mapOf("event_type" to eventId, "profile_id" to profileId))
}

/** Records the contact views (calls, texts) a member makes. */
class ViewedUnviewedBatchTracking(private val trackerManager: TrackerManager) {
    fun track(event: String) = trackerManager.track(mapOf("event_type" to event))
}
