/*
 * Models the cards of the live-event listing. An EventCard holds at most one content variant, and
 * each sealed subclass is one card shape. All variants share eventId, eventStatus,
 * invitationStatus and isFreeTicket, so list code can key and filter cards without knowing their
 * shape. Every variant also carries an actions callback that turns a tap into an EventAction.
 */
package zalvara.eventlisting

import eventaction.EventAction

/** The listing card of one live event; no content means the event is not shown. */
data class EventCard(val content: EventCardContent?)

/**
 * Because the class is sealed, a when over the variants is checked for exhaustiveness, so adding a
 * variant turns every exhaustive when over it into a compile error until it is handled.
 */
sealed class EventCardContent {
    abstract val eventId: Int
    abstract val eventStatus: String
    abstract val invitationStatus: String
    abstract val isFreeTicket: Boolean

    /**
     * Because actions is a lambda, data-class equality compares it by reference: two cards with
     * equal fields but separately built callbacks are not equal.
     */
    data class MessageCard(
        override val eventId: Int, val title: String, val description: String, val displayTime: String,
        val eventStartTime: Long, val day: Int, val month: String, val actions: (EventAction) -> Unit,
        val message: String, val isMissed: Boolean, override val isFreeTicket: Boolean,
        override val eventStatus: String, override val invitationStatus: String
    ) : EventCardContent()

    /**
     * Parameter order differs between variants, with isFreeTicket and actions in different
     * positions and some variants using eventTitle and startMonth, so build cards with named
     * arguments.
     */
    data class AcceptedCard(
        override val eventId: Int, val title: String, val description: String, val displayTime: String,
        val eventStartTime: Long, val day: Int, val month: String, override val isFreeTicket: Boolean,
        override val eventStatus: String, override val invitationStatus: String, val actions: (EventAction) -> Unit
    ) : EventCardContent()

    data class NotConfirmedCard(
        override val eventId: Int, val title: String, val description: String, val displayTime: String,
        val eventStartTime: Long, val day: Int, val month: String, val isPast: Boolean,
        override val eventStatus: String, override val invitationStatus: String, override val isFreeTicket: Boolean,
        val actions: (EventAction) -> Unit
    ) : EventCardContent()

    /**
     * joinLink is nullable here, while LiveCard's zoomLink is not.
     */
    data class ConfirmedCard(
        override val eventId: Int, val title: String, val description: String, val displayTime: String,
        val eventStartTime: Long, val eventDate: String, val day: Int, val month: String, val slotNumber: Int,
        val joinLink: String?, override val eventStatus: String, override val invitationStatus: String,
        override val isFreeTicket: Boolean, val actions: (EventAction) -> Unit
    ) : EventCardContent()

    data class TimeLeftCard(
        override val eventId: Int, val eventTitle: String, val eventDescription: String, val displayTime: String,
        val eventStartTime: Long, val startDay: Int, val startMonth: String, val accessLeft: EventTimeLeft,
        override val eventStatus: String, override val invitationStatus: String, override val isFreeTicket: Boolean,
        val actions: (EventAction) -> Unit
    ) : EventCardContent()

    data class LiveCard(
        override val eventId: Int, val eventTitle: String, val eventDescription: String, val displayTime: String,
        val eventStartTime: Long, val startDay: Int, val startMonth: String, val zoomLink: String,
        val eventEndTime: Long, override val eventStatus: String, override val invitationStatus: String,
        override val isFreeTicket: Boolean, val actions: (EventAction) -> Unit
    ) : EventCardContent()

    /**
     * Shares accessLeft with TimeLeftCard and adds registrationTime, interestedCount and images.
     */
    data class ScheduledCard(
        override val eventId: Int, val title: String, val description: String, val eventStartTime: Long,
        val day: Int, val startMonth: String, val displayTime: String, val images: List<String>,
        val interestedCount: Int, val registrationTime: Long, val accessLeft: EventTimeLeft,
        override val eventStatus: String, override val invitationStatus: String, override val isFreeTicket: Boolean,
        val actions: (EventAction) -> Unit
    ) : EventCardContent()
}
