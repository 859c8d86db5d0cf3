package com.zalvara.android.tracking.metadata

/** How a list of profiles is shown, for tracking. */
enum class SCREEN { LISTING, STACKED, DR }
