package com.zalvara.android.utils.tracking.crossplatform_snow_plow

import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket
import tracking.TrackerManager

/** Tracks the events of the projects shared with the other platforms, with the member's experiment bucket. */
class CrossPlatformProjectTracking(private val trackerManager: TrackerManager) {
    enum class ProjectNames { onboarding_premium_pitch }

    data class TrackPayload(val projectName: ProjectNames, val eventName: String, val bucket: ExperimentBucket)

    fun track(payload: TrackPayload) {
        trackerManager.track(mapOf("project" to payload.projectName.name, "event_type" to payload.eventName, "bucket" to payload.bucket.name))
    }
}
