/*
 * Keeps events in one in-memory list on the singleton; the member id is read at call time.
 */
package com.zalvara.android.utils.snow_plow

import com.zalvara.android.data.preference.IPreferenceHelper

/** Records analytics events with the member they belong to. */
object SnowPlowCall {
    val events = mutableListOf<Map<String, String>>()

    fun snowPlowTrackProfileCompletion(eventType: String, prefs: IPreferenceHelper, listingType: String) {
        // Each call appends one map with the keys event, member_id and listing.
        events += mapOf("event" to eventType, "member_id" to prefs.memberInfo.memberId, "listing" to listingType)
    }
}
