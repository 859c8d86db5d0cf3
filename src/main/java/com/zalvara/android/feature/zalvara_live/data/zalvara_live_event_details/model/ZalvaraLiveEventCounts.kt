package com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details.model

/** The member's live events by kind. */
data class ZalvaraLiveEventCounts(val upcoming: Int, val confirmed: Int, val completed: Int)
