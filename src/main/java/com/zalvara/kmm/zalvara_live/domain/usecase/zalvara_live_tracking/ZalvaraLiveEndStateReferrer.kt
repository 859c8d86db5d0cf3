package com.zalvara.kmm.zalvara_live.domain.usecase.zalvara_live_tracking

/** Where the member returned to a running live event from. */
enum class ZalvaraLiveEndStateReferrer { IN_APP_STRIP }
