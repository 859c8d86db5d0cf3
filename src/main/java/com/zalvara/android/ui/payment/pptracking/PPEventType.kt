package com.zalvara.android.ui.payment.pptracking

/** Whether a payment timing marks the start or the end of a stage. */
enum class PPEventType { EventStart, EventEnd }
