package com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_listing.repository.model

/** The events page's tabs: events to join, those the member takes part in, and past ones. */
enum class ZalvaraLiveEventType { Upcoming, Confirmed, Completed }
