/*
 * Chooses which card, if any, an event listing shows, based on the event's status, the user's
 * invitation status and the current time. map first derives values shared by every card: the
 * current time in seconds, the start day and short month in the request's time zone, a lowercase
 * start-to-end time range, and whether the ticket counts as free. It then branches on the event
 * status string. Each recognised case wraps one EventCardContent subtype in an EventCard, while
 * unrecognised statuses or invitation combinations yield EventCard(null). All event timestamps are
 * compared as epoch seconds.
 */
package zalvara.eventlisting

import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket
import com.zalvara.android.utils.DateUtil
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The experiment bucket is fixed at construction and only affects isFreeTicket.
 */
class LiveEventCardMapper(
    private val zalvaraLiveMonetizationExperiment: ExperimentBucket
) :
    EventCardMapper {

    override fun map(requestDTO: RequestDTO): EventCard {
        val event = requestDTO.zalvaraLiveListingEventData
        // currentTime is in milliseconds while event times are in seconds, and toSeconds truncates
        // before every comparison below, e.g. 12345 ms becomes 12 s.
        val now = TimeUnit.MILLISECONDS.toSeconds(requestDTO.currentTime)

        // startTime is epoch seconds, so it is multiplied by 1000 wherever a millisecond timestamp
        // is needed, as for the Joda DateTime and the formatter.
        val eventStartTime = event.eventTimingInfo.startTime
        // In requestDTO.timeZone, so day and monthShort match displayTime.
        val dateTime = DateTime(eventStartTime * 1000, DateTimeZone.forTimeZone(requestDTO.timeZone))
        val day = dateTime.dayOfMonth().get()
        // The short month name is produced by Joda in the default locale; only the day boundary
        // depends on the request's time zone.
        val monthShort = dateTime.monthOfYear().asShortText
        // liveEndTime, not endTime, bounds the moderator live window below, while displayTime uses
        // endTime.
        val eventEndTime = event.eventTimingInfo.liveEndTime
        // Free only when the event says so and the experiment bucket is B; under any other bucket
        // every ticket is shown as not free.
        val isFreeTicket = event.isFreeTicket && zalvaraLiveMonetizationExperiment == ExperimentBucket.B

        // Falls back to the server-provided display times when local formatting fails
        val displayTime = try {
            // Both ends use the same pattern and time zone and are then lowercased, giving in an
            // English locale a range like "7:30 pm - 9:00 pm".
            DateUtil.convertTSToYYDDFormat(
                eventStartTime * 1000,
                requestDTO.timeZone.id,
                "h:mm a"
            ).lowercase(Locale.getDefault()) + " - " + DateUtil.convertTSToYYDDFormat(
                event.eventTimingInfo.endTime * 1000,
                requestDTO.timeZone.id,
                "h:mm a"
            ).lowercase(
                Locale.getDefault()
            )
        } catch (e: Exception) {
            // The server-provided strings are used as given, without lowercasing.
            event.eventTimingInfo.displayStartTime + " - " + event.eventTimingInfo.displayEndTime
        }

        // Statuses are compared as exact lowercase strings, so a differently cased value falls to
        // the empty card at the end.
        return when (event.status) {

            "cancelled" -> {
                // A cancelled event gets the cancellation message regardless of invitation status
                // or time.
                EventCard(
                    EventCardContent.MessageCard(
                        event.eventId,
                        event.name,
                        event.description,
                        displayTime,
                        eventStartTime,
                        day,
                        monthShort,
                        requestDTO.actions,
                        "Event has been Cancelled.",
                        true,
                        isFreeTicket,
                        event.status,
                        event.invitationStatus
                    )

                )
            }

            "expired", "closed" -> {
                // Only expired events take this shortcut. A closed event with a cancelled or
                // invited invitation falls through to the invitation switch below.
                if (event.status == "expired" && listOf(
                        "cancelled",
                        "invited"

                    ).contains(event.invitationStatus)
                ) {
                    // Passes true in the same flag position as the cancellation card, whereas the
                    // registration messages under "scheduled" pass false there.
                    EventCard(
                        EventCardContent.MessageCard(
                            event.eventId,
                            event.name,
                            event.description,
                            displayTime,
                            eventStartTime,
                            day,
                            monthShort,
                            requestDTO.actions,
                            "You missed the event",
                            true,
                            isFreeTicket,
                            event.status,
                            event.invitationStatus
                        )
                    )
                } else {
                    // Past events are shown according to the user's invitation status
                    when (event.invitationStatus) {
                        "accepted" -> {
                            // Accepted past events keep the accepted card, with no missed-event
                            // text.
                            EventCard(
                                EventCardContent.AcceptedCard(
                                    event.eventId,
                                    event.name,
                                    event.description,
                                    displayTime,
                                    eventStartTime,
                                    day,
                                    monthShort,
                                    isFreeTicket,
                                    event.status,
                                    event.invitationStatus,
                                    requestDTO.actions
                                )
                            )
                        }

                        "not_confirmed" -> {
                            // NotConfirmedCard takes a literal true and puts isFreeTicket after
                            // the status values, unlike the other constructors here.
                            EventCard(
                                EventCardContent.NotConfirmedCard(
                                    event.eventId,
                                    event.name,
                                    event.description,
                                    displayTime,
                                    eventStartTime,
                                    day,
                                    monthShort,
                                    true,
                                    event.status,
                                    event.invitationStatus,
                                    isFreeTicket,
                                    requestDTO.actions
                                )
                            )
                        }

                        "confirmed" -> {
                            // Only the confirmed card carries the event date, slot number and join
                            // link.
                            EventCard(
                                EventCardContent.ConfirmedCard(
                                    event.eventId,
                                    event.name,
                                    event.description,
                                    displayTime,
                                    eventStartTime,
                                    event.eventTimingInfo.eventDate,
                                    day,
                                    monthShort,
                                    event.slotNumber,
                                    event.joinLink,
                                    event.status,
                                    event.invitationStatus,
                                    isFreeTicket,
                                    requestDTO.actions
                                )
                            )
                        }

                        "invited" -> {
                            // Reached only for closed events, since expired events with invited
                            // status were caught above; the text differs from that branch only in
                            // capitalisation.
                            EventCard(
                                EventCardContent.MessageCard(
                                    event.eventId,
                                    event.name,
                                    event.description,
                                    displayTime,
                                    eventStartTime,
                                    day,
                                    monthShort,
                                    requestDTO.actions,
                                    "You Missed the event",
                                    true,
                                    isFreeTicket,
                                    event.status,
                                    event.invitationStatus
                                )
                            )
                        }

                        else -> {
                            // Covers closed events with a cancelled invitation and any other
                            // invitation status not listed above.
                            EventCard(null)
                        }
                    }
                }
            }

            "moderator" -> {
                // Moderators see three phases: a countdown before start, the live card from start
                // until liveEndTime, and nothing afterwards.
                if (now < eventStartTime) {
                    // eventStartTime - now is positive here and toDays truncates, so 100000 s
                    // gives 1 day, while 50000 s gives 0, which becomes NoTimeLeft.
                    val daysLeft = TimeUnit.SECONDS.toDays(eventStartTime - now).toInt()
                    val accessLeft = if (daysLeft > 0) {
                        EventTimeLeft.DaysLeft(daysLeft)
                    } else {
                        EventTimeLeft.NoTimeLeft
                    }

                    EventCard(
                        EventCardContent.TimeLeftCard(
                            eventId = event.eventId,
                            eventTitle = event.name,
                            eventDescription = event.description,
                            displayTime = displayTime,
                            eventStartTime = eventStartTime,
                            startDay = day,
                            startMonth = monthShort,
                            accessLeft = accessLeft,
                            eventStatus = event.status,
                            invitationStatus = event.invitationStatus,
                            isFreeTicket = isFreeTicket,
                            actions = requestDTO.actions
                        )
                    )
                } else if (now in eventStartTime until eventEndTime) {
                    // until excludes the end, so with start 1000 and liveEndTime 4600, now 4600
                    // already falls to the empty card. The moderator session link is passed as the
                    // zoom link.
                    EventCard(
                        EventCardContent.LiveCard(
                            eventId = event.eventId,
                            eventTitle = event.name,
                            eventDescription = event.description,
                            displayTime = displayTime,
                            eventStartTime = eventStartTime,
                            startDay = day,
                            startMonth = monthShort,
                            zoomLink = event.moderatorSessionLink,
                            eventEndTime = eventEndTime,
                            eventStatus = event.status,
                            invitationStatus = event.invitationStatus,
                            isFreeTicket = isFreeTicket,
                            actions = requestDTO.actions
                        )
                    )
                } else {
                    // Also reached whenever liveEndTime is not after eventStartTime, because the
                    // range is then empty.
                    EventCard(null)
                }
            }


            "scheduled" -> {
                // Both ends are inclusive: now equal to registrationOpenTime or to eventStartTime
                // counts as inside the window.
                val isIncludedInRegistrationTime =
                    event.eventTimingInfo.registrationOpenTime <= now && now <= eventStartTime
                // Invitations that are cancelled or invited are checked against registration
                // limits and start time; any other invitation status goes straight to a countdown
                // card.
                if (listOf(
                        "cancelled",
                        "invited"
                    )
                        .contains(event.invitationStatus)
                ) {
                    // The order decides overlaps: a closed registration inside the window wins
                    // over a full one, and both win over the event having started.
                    when {
                        // When now is still before registrationOpenTime, a closed registration is
                        // not reported here and the later branches decide.
                        event.isRegClose && isIncludedInRegistrationTime -> {
                            EventCard(
                                EventCardContent.MessageCard(
                                    event.eventId,
                                    event.name,
                                    event.description,
                                    displayTime,
                                    eventStartTime,
                                    day,
                                    monthShort,
                                    requestDTO.actions,
                                    "Sorry! You missed out, as registrations for this event have been closed. Check out other upcoming events.",
                                    false,
                                    isFreeTicket,
                                    event.status,
                                    event.invitationStatus
                                )
                            )
                        }

                        // Applies only before start. A full event at or after start shows the
                        // missed-event message instead, unless the closed-registration case
                        // matched first when now equals the start.
                        event.isRegFull && now < eventStartTime -> {
                            EventCard(
                                EventCardContent.MessageCard(
                                    event.eventId,
                                    event.name,
                                    event.description,
                                    displayTime,
                                    eventStartTime,
                                    day,
                                    monthShort,
                                    requestDTO.actions,
                                    "Sorry! You missed out, as all seats for this event have been booked. Check out other upcoming events.",
                                    false,
                                    isFreeTicket,
                                    event.status,
                                    event.invitationStatus
                                )
                            )
                        }

                        // Here the event has started or passed while its status is still
                        // scheduled.
                        now >= eventStartTime -> {
                            EventCard(
                                EventCardContent.MessageCard(
                                    event.eventId,
                                    event.name,
                                    event.description,
                                    displayTime,
                                    eventStartTime,
                                    day,
                                    monthShort,
                                    requestDTO.actions,
                                    "You Missed the event",
                                    true,
                                    isFreeTicket,
                                    event.status,
                                    event.invitationStatus
                                )
                            )
                        }

                        else -> {
                            // now is before start here, so the difference is positive, e.g. 259200
                            // s left gives DaysLeft(3).
                            val daysLeft = TimeUnit.SECONDS.toDays(eventStartTime - now).toInt()
                            val accessLeft = if (daysLeft > 0) {
                                EventTimeLeft.DaysLeft(daysLeft)
                            } else {
                                EventTimeLeft.NoTimeLeft
                            }

                            // Only this card carries images, interestedCount and
                            // registrationOpenTime, and it is also reached while now is still
                            // before registration opens.
                            EventCard(
                                EventCardContent.ScheduledCard(
                                    event.eventId,
                                    event.name,
                                    event.description,
                                    eventStartTime,
                                    day = day,
                                    startMonth = monthShort,
                                    displayTime = displayTime,
                                    images = event.images,
                                    interestedCount = event.interestedCount,
                                    registrationTime = event.eventTimingInfo.registrationOpenTime,
                                    accessLeft = accessLeft,
                                    eventStatus = event.status,
                                    invitationStatus = event.invitationStatus,
                                    isFreeTicket = isFreeTicket,
                                    actions = requestDTO.actions
                                )
                            )
                        }
                    }
                } else {
                    // Runs at any time, including after start: a negative difference, e.g. -90000
                    // s, truncates to -1 day and becomes NoTimeLeft.
                    val daysLeft = TimeUnit.SECONDS.toDays(eventStartTime - now).toInt()
                    val accessLeft = if (daysLeft > 0) {
                        EventTimeLeft.DaysLeft(daysLeft)
                    } else {
                        EventTimeLeft.NoTimeLeft
                    }

                    EventCard(
                        EventCardContent.TimeLeftCard(
                            eventId = event.eventId,
                            eventTitle = event.name,
                            eventDescription = event.description,
                            displayTime = displayTime,
                            eventStartTime = eventStartTime,
                            startDay = day,
                            startMonth = monthShort,
                            accessLeft = accessLeft,
                            eventStatus = event.status,
                            invitationStatus = event.invitationStatus,
                            isFreeTicket = isFreeTicket,
                            actions = requestDTO.actions
                        )
                    )
                }
            }

            else -> {
                EventCard(null)
            }
        }
    }
}
