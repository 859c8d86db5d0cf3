/*
 * Holds one blocked call to action for tracking and serialises it to JSON.
 */
package ctatracking

import com.google.gson.Gson

/** A call to action that the member could not take (e.g. connect to a just-joined profile while free). */
data class CtaBlockedEvent(
    val memberId: String,
    val profileId: String,
    val ctaName: String,
    val appVersion: String,
    val platform: String,
    val pageName: String
) {
    /**
     * Gson names the keys after the properties, such as memberId.
     */
    fun toJson(): String = Gson().toJson(this)
}
