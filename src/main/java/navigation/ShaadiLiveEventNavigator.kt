/*
 * Starts the live event screen with its data, or the call log screen for an event id.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_call_log.activity.ZalvaraLiveCallLogActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event.activity.ZalvaraLiveEventActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveEventData

/** Opens a live event, and after it its summary: the members met (the event's call log). */
class ShaadiLiveEventNavigator {
    fun startEvent(context: Context, data: ZalvaraLiveEventData) =
        context.startActivity(Intent(context, ZalvaraLiveEventActivity::class.java).putExtra("event_params", data))

    /**
     * Starts the event exactly as startEvent does.
     */
    fun navigate(context: Context, data: ZalvaraLiveEventData) = startEvent(context, data)

    companion object {
        // The id travels as an Int under event_id. An id that is not a decimal integer makes toInt
        // throw NumberFormatException before any screen starts.
        fun start(context: Context, eventId: String) =
            context.startActivity(Intent(context, ZalvaraLiveCallLogActivity::class.java).putExtra("event_id", eventId.toInt()))
    }
}
