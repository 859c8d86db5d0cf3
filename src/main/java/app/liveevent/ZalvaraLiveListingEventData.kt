/*
 * Describes one event in a listing: identity, text fields, status and registration flags, images,
 * interest and match counts, and nested timing info.
 */
package app.liveevent

/**
 * Only id has a default, 0, so callers may omit it; eventId is a separate field.
 */
data class ZalvaraLiveListingEventData(
    val eventId: Int,
    val eventType: String,
    val name: String,
    val description: String,
    val status: String,
    val invitationStatus: String,
    val gender : String,
    val moderatorSessionLink: String,
    val feedbackUrl : String,
    val isRegClose : Boolean,
    val isRegFull : Boolean,
    val isFreeTicket : Boolean,
    val images: List<String>,
    val interestedCount : Int,
    val interestedDisplayCount : Int,
    val matchesCount : Int,
    val zalvaraLiveEventTimingInfo : ZalvaraLiveEventTimingInfo,
    val id: Int = 0
)
