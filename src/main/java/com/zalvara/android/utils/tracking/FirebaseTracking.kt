/*
 * Keeps tracked events as strings in memory, in call order.
 */
package com.zalvara.android.utils.tracking

import android.os.Bundle

/** Records analytics events by name. */
object FirebaseTracking {
    val events = mutableListOf<String>()

    @JvmStatic
    fun trackEvent(name: String) {
        events += name
    }

    @JvmStatic
    fun trackEvent(name: String, params: Bundle) {
        // Keys are sorted, so the same params always give the same string: login with b=2 and a=1
        // gives login:a=1,b=2.
        events += "$name:" + params.keySet().sorted().joinToString(",") { "$it=${params.get(it)}" }
    }

    enum class FORGOT_PASSWORD_EVENT { reset_password }
}
