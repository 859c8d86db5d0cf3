package com.zalvara.kmm.zalvara_live.domain.usecase.zalvara_live_tracking

/** Zalvara Live's tracked events. */
enum class ZalvaraLiveTrackingEvents { CALL_PUSH_NOTIFICATION_CLICKED, CALL_IN_APP_STRIP_CLICKED }
