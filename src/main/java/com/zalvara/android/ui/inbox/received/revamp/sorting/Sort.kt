package com.zalvara.android.ui.inbox.received.revamp.sorting

/** The order of the received invitations; none leaves the listing's own order. */
enum class Sort { relevant, newest, oldest, none }
