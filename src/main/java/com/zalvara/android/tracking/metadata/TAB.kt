package com.zalvara.android.tracking.metadata

/** The app's top-level tabs. */
enum class TAB { MATCHES, INVITATIONS }
