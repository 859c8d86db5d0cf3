/*
 * Defines the sealed set of item types for an event-details listing, where each subtype holds the
 * data for one section and passes a fixed key string to the parent. The count, FAQ and footer
 * items also carry a CTAClickTracker, through which the view reports named events back to the code
 * that built the item.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter

import adapter.AdapterItem
import com.zalvara.android.data.network.zend_api.payment_new.models.FaqDataModel
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details.model.ZalvaraLiveEventCounts
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details.network.model.ZalvaraLiveDetailPageContentResponse
import kotlinx.coroutines.flow.StateFlow

/**
 * The key is set only through each subtype's constructor call, so no caller can choose it when
 * creating an item.
 */
sealed class EventDetailsListingAdapterStates(val key: String) : AdapterItem {
    companion object {
        const val zalvaraLiveEventPassesDetailsKey = "zalvaraLiveEventPassesDetailsKey"
    }

    /**
     * Holds a StateFlow rather than a snapshot, so the current counts can be read or collected
     * later, and null marks counts not yet known.
     */
    data class EventListingDetails(
        val countsDataFlow: StateFlow<ZalvaraLiveEventCounts?>,
        val isMonetizationCase: Boolean
    ) : EventDetailsListingAdapterStates(key = "zalvaraLiveEventListingKey")

    data class EventPassesDetails(
        val eventPassesExpiryDate: String,
        val eventPassesLeft: String
    ) : EventDetailsListingAdapterStates(key = zalvaraLiveEventPassesDetailsKey)

    data class ZalvaraLivePastEventsDetails(
        val videosList: List<ZalvaraLiveDetailPageContentResponse.Glimpse>,
        val clickTracker: CTAClickTracker
    ) : EventDetailsListingAdapterStates(key = "zalvaraLivePasteEventDetailsKey")

    data class EventsConductedDetails(
        val eventsConducted: String,
        val eventParticipants: String
    ) : EventDetailsListingAdapterStates(key = zalvaraLiveEventPassesDetailsKey)

    /**
     * Keeps the FAQ entries as two separate lists, initial and additional, rather than one.
     */
    data class ZalvaraLiveFAQDetails(
        val initialList: List<FaqDataModel>,
        val additionalList: List<FaqDataModel>,
        val clickTracker: CTAClickTracker
    ) : EventDetailsListingAdapterStates(key = "zalvaraLiveEventFAQKey")

    data class ZalvaraLiveFooterDetails(
        val zalvaraLiveHelplineNumber: String,
        val clickTracker: CTAClickTracker
    ) : EventDetailsListingAdapterStates(key = "zalvaraLiveEventListingFooterKey")

    /**
     * A single-method callback that takes only an event name.
     */
    interface CTAClickTracker {
        fun trackEvent(eventName: String)
    }
}
