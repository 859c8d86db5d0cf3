/*
 * Returns a JSON string with event_name, action and the member_id, which is read from preferences
 * at call time.
 */
package uploadtracker

import com.google.gson.JsonObject
import com.zalvara.android.data.preference.AppPreferenceHelper

/** Builds the analytics payload (JSON) of a photo upload event. */
class PhotoUploadTracker(private val prefs: AppPreferenceHelper) {
    fun buildPayload(eventName: String, action: String): String = JsonObject().apply {
        addProperty("event_name", eventName)
        addProperty("action", action)
        addProperty("member_id", prefs.memberId)
    }.toString()
}
