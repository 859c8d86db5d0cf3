package com.zalvara.android.utils.tracking

/** Records analytics events by name. */
object FirebaseTracking {
    val events = mutableListOf<String>()

    @JvmStatic
    fun trackEvent(name: String) {
        events += name
    }
}
