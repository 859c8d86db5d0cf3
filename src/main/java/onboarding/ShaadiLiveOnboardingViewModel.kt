/*
 * Builds the pre-event onboarding list and reads single live events for it. A load action asks the
 * backend for the event's details once. It combines them with the onboarding videos carried by the
 * action and emits the finished rows as one state, or turns any failure into a one-off event. The
 * event details row reads its event through a separate cold flow. The view model is also the click
 * tracker handed to the glimpse and question rows, so their clicks reach the tracking.
 */
package onboarding

import androidx.lifecycle.viewModelScope
import app.liveevent.ListingEventData
import base.BaseViewModel
import com.zalvara.android.feature.zalvara_live.data.ZalvaraLiveApi
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.EventDetailsListingAdapterStates
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveOnboardingData
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import listitem.ListItem
import tracking.ShaadiLiveTracking
import tracking.ShaadiLiveTrackingEvent

sealed class OnboardingAction {
    data class LoadOnboardingData(val data: ZalvaraLiveOnboardingData) : OnboardingAction()
}

/** What a row of the onboarding list asks its parent to do. */
sealed class OnboardingIntent {
    /** The step at [position] (from 0) asks for its video. */
    data class PlayVideo(val video: String, val thumbnail: String, val position: Int) : OnboardingIntent()
}

/** A row that is shown once and left out when the list's view is made again. */
interface RemovableOnboardingItem : ListItem

/** The onboarding list's rows: the header, the event, the steps (its onboarding videos), past glimpses, questions, the footer. */
object OnboardingHeaderItem : ListItem
object OnboardingEventDetailsItem : ListItem
data class OnboardingStepsItem(val steps: List<ZalvaraLiveOnboardingData.OnboardingVideo>) : ListItem
object OnboardingFooterItem : ListItem

/**
 * The full row list; each successful load replaces it whole rather than patching it.
 */
data class ShaadiLiveOnboardingState(val items: List<ListItem>)

/** A load that failed. */
data class ShaadiLiveOnboardingEvent(val message: String)

/** The pre-event onboarding list, shared by the live event's container and its list; the event read from the backend. */
class ShaadiLiveOnboardingViewModel(
    private val api: () -> ZalvaraLiveApi,
    private val tracking: ShaadiLiveTracking
) : BaseViewModel<ShaadiLiveOnboardingState, ShaadiLiveOnboardingEvent>(), EventDetailsListingAdapterStates.CTAClickTracker {

    /**
     * The when covers every sealed action and returns the launched Job; each load starts its own
     * coroutine, so two loads both emit.
     */
    fun dispatch(action: OnboardingAction) = when (action) {
        is OnboardingAction.LoadOnboardingData -> viewModelScope.launch {
            // runCatching also wraps building the rows, so any error there goes to onFailure and
            // the state keeps its last list.
            runCatching {
                // The API comes from the lambda at each call, not from a field kept at
                // construction.
                val content = api().details()
                // listOfNotNull drops the glimpses row when the event has none; the questions are
                // passed as the first three and the rest, so five give three and two, and two give
                // two and an empty list.
                listOfNotNull(
                    OnboardingHeaderItem,
                    OnboardingEventDetailsItem,
                    OnboardingStepsItem(action.data.onboardingVideos),
                    content.glimpses.takeIf { it.isNotEmpty() }?.let { EventDetailsListingAdapterStates.ZalvaraLivePastEventsDetails(it, this@ShaadiLiveOnboardingViewModel) },
                    EventDetailsListingAdapterStates.ZalvaraLiveFAQDetails(content.faqs.take(3), content.faqs.drop(3), this@ShaadiLiveOnboardingViewModel),
                    OnboardingFooterItem
                )
            }.onSuccess { stateFlow().emit(ShaadiLiveOnboardingState(it)) }.onFailure { effectFlow().emit(ShaadiLiveOnboardingEvent(it.message.orEmpty())) }
        }
    }

    /** The event [eventId] as the backend has it (null when it has none or cannot be reached). */
    fun event(eventId: String) = flow<ListingEventData?> {
        // Cold flow: each collector calls the backend again and gets exactly one value; ids are
        // compared as strings, and a failed call gives null just like a missing event.
        emit(runCatching { api().events().events.find { it.eventId.toString() == eventId } }.getOrNull())
    }

    /**
     * Receives the clicks of the glimpse and question rows built in dispatch.
     */
    override fun trackEvent(eventName: String) = tracking.track(ShaadiLiveTrackingEvent.Click(eventName))
}
