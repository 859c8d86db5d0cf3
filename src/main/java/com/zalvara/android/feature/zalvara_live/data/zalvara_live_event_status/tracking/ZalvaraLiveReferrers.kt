package com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_status.tracking

/** Where a live event's card was acted on. */
enum class ZalvaraLiveEventCardReferrer { MY_ZALVARA_WIDGET, EVENT_LISTING }

/** Where a Zalvara Live call to action was tapped. */
enum class ZalvaraLiveCTAReferrer { EVENT_DETAILS, EVENT_ONBOARDING }
