/*
 * Holds the Zalvara Live page's content. Every field defaults to empty, so the type can be built
 * with any of its fields left out.
 */
package com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details.network.model

import com.zalvara.android.data.network.zend_api.payment_new.models.FaqDataModel

/** The Zalvara Live page's content: past events' glimpses, questions, the helpline and the totals so far. */
data class ZalvaraLiveDetailPageContentResponse(
    val glimpses: List<Glimpse> = emptyList(),
    val faqs: List<FaqDataModel> = emptyList(),
    val helplineNumber: String = "",
    val eventsConducted: String = "",
    val eventParticipants: String = ""
) {
    /**
     * The carousel's diffing treats two glimpses as the same page when their video is the same.
     */
    data class Glimpse(val thumbnail: String, val video: String)
}
