package com.zalvara.android.tracking

/** How the app was launched. */
enum class LaunchType { DIRECT }
