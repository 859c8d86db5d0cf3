package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.activity

/** The stoppages whose being seen is reported or tracked. */
enum class StoppageItem { ZALVARA_LIVE_JOIN_NOW, ZALVARA_LIVE_FYI, LOCAL_STOPPAGES }
