package com.zalvara.android.data.preference

/** What the member's profile screening found. */
data class ScreeningInfo(val employer: String?)
