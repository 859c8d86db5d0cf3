/*
 * Holds the two stoppage-shown flags, with an optional event id.
 */
package com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details_widget.repository.network.model

data class ZalvaraLiveStoppageMetadata(
    var hasFYIStoppageShown: Boolean,
    var hasJoinNowStoppageShown: Boolean,
    val eventId: Int? = null
)
