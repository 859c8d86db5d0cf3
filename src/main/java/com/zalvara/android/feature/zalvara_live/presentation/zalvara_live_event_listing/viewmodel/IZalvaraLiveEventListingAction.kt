/*
 * Defines the actions the events listing can send: picking a tab type, tapping the premium upgrade
 * pitch with its event and call-to-action type, and cancelling participation by event id.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.viewmodel

import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_listing.repository.model.ZalvaraLiveEventType

/** What the member does with the listed events. */
interface IZalvaraLiveEventListingAction {
    sealed class Actions {
        data class SetEventType(val eventType: ZalvaraLiveEventType) : Actions()
        data class PremiumPitchUpgradeClick(val name: String, val eventId: Int, val eventType: ZalvaraLiveEventType, val ctaType: String) : Actions()
        data class CancelParticipation(val eventId: Int) : Actions()
    }
}
