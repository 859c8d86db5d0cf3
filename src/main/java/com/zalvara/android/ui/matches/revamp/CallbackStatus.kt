package com.zalvara.android.ui.matches.revamp

/** Where LocationTracker's capture stands: not asked yet, waiting for a fix, or done. */
enum class CallbackStatus { IDLE, CAPTURING, COMPLETED }
