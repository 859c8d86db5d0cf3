/*
 * Turns a typed payload into a flat map for the tracker manager, so every platform sends the same
 * keys.
 */
package com.zalvara.android.utils.tracking.crossplatform_snow_plow

import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket
import tracking.TrackerManager

/** Sends the events of projects that the apps of all platforms track alike to the app's tracker. */
class CrossPlatformProjectTracking(private val trackerManager: TrackerManager) {

    data class TrackPayload(
        val project: ProjectNames,
        val eventAction: String,
        val variant: ExperimentBucket,
        val profileId: String = "",
        val profileContext: String = "",
    )

    enum class ProjectNames { similar_profiles_revamp, onboarding_premium_pitch }

    /**
     * Enum names go as strings, for example similar_profiles_revamp. profileId and profileContext
     * default to empty, so all five keys are always sent.
     */
    fun track(payload: TrackPayload) {
        trackerManager.track(mapOf(
            "project" to payload.project.name, "event_type" to payload.eventAction, "variant" to payload.variant.name,
            "profile_id" to payload.profileId, "profile_context" to payload.profileContext
        ))
    }
}
