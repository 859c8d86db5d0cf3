/*
 * Loads the events page once, from init. It fetches all events, counts how many in each tab have a
 * card, then fetches the page content and emits the rows as state; any failure emits the error
 * message as an effect instead. The fetched events also feed cards, so each tab's list follows the
 * stored events. The view model is also the rows' click tracker, and it reports clicks through the
 * tracking it was given.
 */
package eventdetails

import adapter.AdapterItem
import androidx.lifecycle.viewModelScope
import app.liveevent.ListingEventData
import base.BaseViewModel
import com.zalvara.android.feature.zalvara_live.data.ZalvaraLiveApi
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details.model.ZalvaraLiveEventCounts
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_listing.repository.model.ZalvaraLiveEventType
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.EventDetailsListingAdapterStates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tracking.ShaadiLiveTracking
import tracking.ShaadiLiveTrackingEvent
import zalvara.eventlisting.EventCardMapper
import zalvara.eventlisting.RequestDTO

/** The events page's rows, and the [tab]'s events. */
data class EventDetailsState(private val items: List<AdapterItem>, private val scrollToTop: Boolean = false) {
    fun items() = items
    /**
     * Never set to true by this view model, so the default applies.
     */
    fun shouldScrollToTop() = scrollToTop
}

/** A page load that failed. */
data class EventDetailsEvent(val message: String)

/** The Zalvara Live page: the member's events by tab, each as its listing card, and the page's content. */
class EventDetailsViewModel(
    private val api: () -> ZalvaraLiveApi,
    private val mapper: EventCardMapper,
    private val tracking: ShaadiLiveTracking
) : BaseViewModel<EventDetailsState, EventDetailsEvent>(), EventDetailsListingAdapterStates.CTAClickTracker {

    private val events = MutableStateFlow<List<ListingEventData>>(emptyList())
    /**
     * Passed as a flow into the listing row, so the row sees the counts as they are set.
     */
    private val counts = MutableStateFlow<ZalvaraLiveEventCounts?>(null)

    init {
        viewModelScope.launch {
            runCatching {
                val all = api().events().events
                // Set before the details call, so the tabs get their cards even if that call then
                // fails and no rows are emitted.
                events.value = all
                // Counts only events that map to a card, the same filter cards uses, so each tab's
                // count matches its list. The i-th count belongs to the i-th declared type.
                counts.value = ZalvaraLiveEventType.values().map { type -> all.count { typeOf(it) == type && mapper.map(RequestDTO(it) {}).content != null } }.let { ZalvaraLiveEventCounts(it[0], it[1], it[2]) }
                val content = api().details()
                // listOfNotNull drops the glimpses row when there are none. The FAQs split after
                // three: five give 3 shown and 2 more, two give 2 shown and none more.
                listOfNotNull(
                    EventDetailsListingAdapterStates.EventListingDetails(counts, false),
                    content.glimpses.takeIf { it.isNotEmpty() }?.let { EventDetailsListingAdapterStates.ZalvaraLivePastEventsDetails(it, this@EventDetailsViewModel) },
                    EventDetailsListingAdapterStates.EventsConductedDetails(content.eventsConducted, content.eventParticipants),
                    EventDetailsListingAdapterStates.ZalvaraLiveFAQDetails(content.faqs.take(3), content.faqs.drop(3), this@EventDetailsViewModel),
                    EventDetailsListingAdapterStates.ZalvaraLiveFooterDetails(content.helplineNumber, this@EventDetailsViewModel)
                )
            }.onSuccess { stateFlow().emit(EventDetailsState(it)) }.onFailure { effectFlow().emit(EventDetailsEvent(it.message.orEmpty())) }
        }
    }

    /** The [type] tab's events as their listing cards (events with no card are left out). */
    fun cards(type: ZalvaraLiveEventType) = events.map { all ->
        all.filter { typeOf(it) == type }.mapNotNull { event -> mapper.map(RequestDTO(event) {}).content?.let { event to it } }
    }

    /**
     * Called by the rows for their call-to-action clicks; each name becomes a click event.
     */
    override fun trackEvent(eventName: String) = tracking.track(ShaadiLiveTrackingEvent.Click(eventName))

    /**
     * Status is checked first, so an expired event with an accepted invitation falls under
     * Completed. Anything that matches neither set, including unknown values, counts as Upcoming.
     */
    private fun typeOf(event: ListingEventData) = when {
        event.status in setOf("expired", "closed", "cancelled") -> ZalvaraLiveEventType.Completed
        event.invitationStatus in setOf("accepted", "confirmed", "not_confirmed") -> ZalvaraLiveEventType.Confirmed
        else -> ZalvaraLiveEventType.Upcoming
    }
}
