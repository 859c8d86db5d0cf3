/*
 * Mapper input: the listing event, current time in milliseconds, formatting time zone, and the
 * card action callback.
 */
package zalvara.eventlisting

import app.liveevent.ListingEventData
import eventaction.EventAction
import java.util.TimeZone

data class RequestDTO(
    val zalvaraLiveListingEventData: ListingEventData,
    val currentTime: Long = System.currentTimeMillis(),
    val timeZone: TimeZone = TimeZone.getDefault(),
    val actions: (EventAction) -> Unit
)
