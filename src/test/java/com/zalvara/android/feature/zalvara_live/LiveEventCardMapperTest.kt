/*
 * Maps one fixed event through LiveEventCardMapper at chosen moments and checks which kind of card
 * comes back and its key fields. card builds the event around start with the given status,
 * invitation and registration-closed flag, passes the current time in milliseconds and the UTC
 * zone, and returns the mapped content, which is null when no card applies.
 */
package com.zalvara.android.feature.zalvara_live

import app.liveevent.ListingEventData
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import zalvara.eventlisting.EventCardContent
import zalvara.eventlisting.EventTimeLeft
import zalvara.eventlisting.LiveEventCardMapper
import zalvara.eventlisting.RequestDTO
import java.util.TimeZone

/** The listing card follows the event's status, the member's invitation and the time left. */
class LiveEventCardMapperTest {

    /**
     * Epoch seconds; in UTC this falls at 17:46:40, so with the end 5400 seconds later the
     * displayed span is 5:46 pm to 7:16 pm.
     */
    private val start = 1_900_000_000L
    private val utc = TimeZone.getTimeZone("UTC")

    private fun card(status: String, invitation: String, now: Long, bucket: ExperimentBucket = ExperimentBucket.B, regClose: Boolean = false) =
        LiveEventCardMapper(bucket).map(RequestDTO(
            ListingEventData(11, "Evening", "Meet", status, invitation, true, regClose, false, "https://zoom.example/1", 3, null, null,
                emptyList(), 7, ListingEventData.TimingInfo(start, start + 5400, start + 7200, start - 86_400 * 5, "7", "8", "14 Mar")),
            currentTime = now * 1000, timeZone = utc, actions = {}
        )).content

    @Test
    fun cardByStatusInvitationAndTimeLeft() {
        // Two days and one minute before the start counts as two days left, while one minute
        // before counts as no time left.
        val upcoming = card("scheduled", "accepted", start - 2 * 86_400 - 60) as EventCardContent.TimeLeftCard
        assertEquals(EventTimeLeft.DaysLeft(2), upcoming.accessLeft)
        assertEquals("5:46 pm - 7:16 pm", upcoming.displayTime)
        assertEquals(true, upcoming.isFreeTicket)
        // Bucket A marks the ticket not free; the default bucket B marks it free.
        assertEquals(false, (card("scheduled", "accepted", start - 60, ExperimentBucket.A) as EventCardContent.TimeLeftCard).isFreeTicket)
        assertEquals(EventTimeLeft.NoTimeLeft, (card("scheduled", "accepted", start - 60) as EventCardContent.TimeLeftCard).accessLeft)
        assertEquals(7, (card("scheduled", "invited", start - 2 * 86_400) as EventCardContent.ScheduledCard).interestedCount)
        assertEquals("Sorry! You missed out, as registrations for this event have been closed. Check out other upcoming events.",
            (card("scheduled", "invited", start - 60, regClose = true) as EventCardContent.MessageCard).message)
        assertEquals("You Missed the event", (card("scheduled", "invited", start + 60) as EventCardContent.MessageCard).message)
        assertEquals("https://zoom.example/1", (card("moderator", "accepted", start + 60) as EventCardContent.LiveCard).zoomLink)
        // A moderator event is live a minute after the start but has no card at start plus 7200,
        // the third timing value.
        assertNull(card("moderator", "accepted", start + 7200))
        // For an expired event the invitation decides the card: cancelled gives a message,
        // confirmed gives slot number 3.
        assertEquals("You missed the event", (card("expired", "cancelled", start + 9000) as EventCardContent.MessageCard).message)
        assertEquals(3, (card("expired", "confirmed", start + 9000) as EventCardContent.ConfirmedCard).slotNumber)
        assertEquals("Event has been Cancelled.", (card("cancelled", "accepted", start - 60) as EventCardContent.MessageCard).message)
        // A closed event gives no card.
        assertNull(card("closed", "cancelled", start + 9000))
    }
}
