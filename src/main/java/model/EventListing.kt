package model

/** A listed live event. */
sealed class EventListing {
    /** A past event, whose call log can be opened. */
    data class PostEvent(
        val eventId: Int, val eventName: String, val eventStartDate: String,
        val eventStatus: String, val invitationStatus: String, val feedbackUrl: String?
    ) : EventListing()
}
