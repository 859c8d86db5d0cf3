package com.zalvara.android.ui.profile.detail.data

/** The highlighted border a listing card gets. */
enum class BorderType { NONE, BOLD, SPOTLIGHT }
