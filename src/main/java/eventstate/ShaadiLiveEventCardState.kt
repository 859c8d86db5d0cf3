package eventstate

import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_listing.repository.model.ZalvaraLiveEventType

/** A live event's card as the widget shows it; [onCta] runs its call to action ([ctaType]). */
data class ShaadiLiveEventCardState(
    val eventId: Int,
    val eventName: String,
    val profileImageUrl: String?,
    val eventDate: String,
    val eventEndsAt: Long,
    val eventStartsAt: Long,
    val eventType: ZalvaraLiveEventType,
    val ctaType: String,
    val hasFreeTicket: Boolean,
    val date: String,
    val title: String,
    val count: Int,
    val countLabel: String,
    val timing: String,
    val description: String,
    val onCta: () -> Unit
)
