/*
 * Sends one tracking event per near-me prompt outcome, tagged with the member and the state.
 */
package com.zalvara.android.ui.matches.revamp.data

import tracking.TrackerManager

/** Tracks what the member does with the near-me location prompts. */
class LocationBasedNearMeTracking(private val trackerManager: TrackerManager) {

    fun track(memberId: String, state: State) {
        // The state is sent as its enum name, so renaming a constant changes the reported value.
        trackerManager.track(mapOf("event" to "near_me_location", "member_id" to memberId, "state" to state.name))
    }

    enum class State {
        PERMANENT_DENY_ALLOW_LOCATION_CANCEL,
        PERMANENT_DENY_ALLOW_LOCATION_CLICK,
        PRIMING_LAYER_ALLOW_LOCATION_CLICK,
        PRIMING_LAYER_VIEW_MATCHES_NEAR_ME,
        PRIMING_LAYER_ALLOW_LOCATION_CANCEL,
        GO_TO_MY_MATCHES_FROM_NEAR_ME
    }
}
