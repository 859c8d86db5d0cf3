/*
 * Shows one tab of the events page as a column of event cards, redrawn on every emission of the
 * view model's card flow for the tab's type. The type comes from the arguments set by newInstance.
 * The view model is scoped to the activity, so all tabs share one instance. Each card shows the
 * event's name, its date with the card's display time, and a line about the member's place in the
 * event. Only Completed cards open the call log, through the hosting EventListingView.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_listing.repository.model.ZalvaraLiveEventType
import di.DependencyGraph
import eventdetails.EventDetailsViewModel
import kotlinx.coroutines.launch
import listing.EventListingView
import model.EventListing
import zalvara.eventlisting.EventCardContent
import zalvara.eventlisting.EventTimeLeft

/**
 * One tab of the events page (this screen's own code is not in this code base): the tab's events as
 * their listing cards; a past event's card opens its call log.
 */
class ZalvaraLiveEventListingFragment : Fragment() {
    private val viewModel: EventDetailsViewModel by activityViewModels { DependencyGraph.viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // Needs the arguments from newInstance; without them, requireArguments throws.
        val type = requireArguments().getSerializable("event_type") as ZalvaraLiveEventType
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view's lifecycle, so collection stops when the view is destroyed
            // and starts again with a new view.
            viewModel.cards(type).collect { cards ->
                list.removeAllViews()
                cards.forEach { (event, card) ->
                    list.addView(LinearLayout(requireContext()).apply {
                        orientation = LinearLayout.VERTICAL
                        listOf(event.name, "${event.eventTimingInfo.eventDate} · ${displayTime(card)}", state(card))
                            .forEach { addView(TextView(context).apply { text = it }) }
                        // Cards on other tabs take no clicks, and a host that is not an
                        // EventListingView ignores the click.
                        if (type == ZalvaraLiveEventType.Completed) setOnClickListener {
                            (activity as? EventListingView)?.openCallLog(EventListing.PostEvent(event.eventId, event.name,
                                event.eventTimingInfo.eventDate, event.status, event.invitationStatus, event.feedbackUrl))
                        }
                    })
                }
            }
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    /**
     * Each card kind carries its own displayTime, so every kind is matched here. A new kind must
     * be added here and in state for these exhaustive whens to compile.
     */
    private fun displayTime(card: EventCardContent) = when (card) {
        is EventCardContent.MessageCard -> card.displayTime
        is EventCardContent.AcceptedCard -> card.displayTime
        is EventCardContent.NotConfirmedCard -> card.displayTime
        is EventCardContent.ConfirmedCard -> card.displayTime
        is EventCardContent.TimeLeftCard -> card.displayTime
        is EventCardContent.LiveCard -> card.displayTime
        is EventCardContent.ScheduledCard -> card.displayTime
    }

    /**
     * DaysLeft with 3 days reads "3 days to go"; NoTimeLeft reads "Starts today".
     */
    private fun timeLeft(left: EventTimeLeft) = when (left) {
        is EventTimeLeft.DaysLeft -> "${left.days} days to go"
        EventTimeLeft.NoTimeLeft -> "Starts today"
    }

    /** What the card says about the member's place in the event. */
    private fun state(card: EventCardContent) = when (card) {
        is EventCardContent.MessageCard -> card.message
        is EventCardContent.AcceptedCard -> "You took part"
        is EventCardContent.NotConfirmedCard -> "Your place was not confirmed"
        is EventCardContent.ConfirmedCard -> "Confirmed, slot ${card.slotNumber}"
        is EventCardContent.TimeLeftCard -> timeLeft(card.accessLeft)
        is EventCardContent.LiveCard -> "Live now"
        is EventCardContent.ScheduledCard -> "${card.interestedCount} interested · ${timeLeft(card.accessLeft)}"
    }

    companion object {
        fun newInstance(eventType: ZalvaraLiveEventType, showAsRelatedEvents: Boolean) = ZalvaraLiveEventListingFragment().apply {
            // The enum goes into the bundle as a Serializable, and onCreateView casts it back.
            arguments = bundleOf("event_type" to eventType, "show_as_related_events" to showAsRelatedEvents)
        }
    }
}
