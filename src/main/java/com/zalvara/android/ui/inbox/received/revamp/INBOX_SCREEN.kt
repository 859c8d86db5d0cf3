package com.zalvara.android.ui.inbox.received.revamp

/** The inbox lists that share one listing fragment. */
enum class INBOX_SCREEN { ACCEPTED, SENT, EXPIRED, DELETED }
