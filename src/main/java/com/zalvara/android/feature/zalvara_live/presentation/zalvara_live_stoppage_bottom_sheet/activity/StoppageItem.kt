package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.activity

/** The stoppages tracked. */
enum class StoppageItem { LOCAL_STOPPAGES }
