/*
 * Holds one live event from the listing, with its registration flags, links, images and interest
 * count.
 */
package app.liveevent

/** A live event as the events listing sends it; times are epoch seconds. */
data class ListingEventData(
    val eventId: Int,
    val name: String,
    val description: String,
    val status: String,
    val invitationStatus: String,
    val isFreeTicket: Boolean,
    val isRegClose: Boolean,
    val isRegFull: Boolean,
    val moderatorSessionLink: String,
    val slotNumber: Int,
    val joinLink: String?,
    val feedbackUrl: String?,
    val images: List<String>,
    val interestedCount: Int,
    val eventTimingInfo: TimingInfo
) {
    /**
     * Keeps the epoch-second times of the event's start, end, live end and registration opening
     * beside preformatted display strings and the event date, which are shown as given.
     */
    data class TimingInfo(
        val startTime: Long,
        val endTime: Long,
        val liveEndTime: Long,
        val registrationOpenTime: Long,
        val displayStartTime: String,
        val displayEndTime: String,
        val eventDate: String
    )
}
