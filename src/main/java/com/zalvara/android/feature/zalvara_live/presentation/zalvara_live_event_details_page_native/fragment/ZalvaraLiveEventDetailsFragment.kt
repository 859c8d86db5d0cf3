/*
 * Shows event details as a RecyclerView list driven by an activity-scoped EventDetailsViewModel:
 * render puts the state's items into a lazily built delegation adapter and, when the state asks
 * for it, smooth-scrolls to the top after a short delay. Dependencies are injected in onCreate, so
 * viewModelFactory is set before onViewCreated first reads viewModel through bindEvents. Each new
 * view reattaches the same adapter and adds a scroll listener that shows the toolbar shadow once
 * the list has scrolled at least 3% of its scrollable distance, and onDestroyView removes that
 * listener.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import adapter.DiffDelegationAdapter
import binder.StateViewBinder
import com.odiashaadi.android.R
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates.zalvaraLiveEventListDetailsDelegate
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates.zalvaraLiveEventPassesDelegate
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates.zalvaraLiveEventsConductedDetailsDelegate
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates.zalvaraLivePastEventGlimpseDelegate
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates.zalvaraLiveFAQDelegate
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates.zalvaraLiveFooterDelegate
import com.zalvara.android.ui.chat.meet_tab.MeetOnlineAdapter
import com.shaaditech.helpers.fragment.BaseFragment
import databinding.FragmentShaadiLiveEventDetailsBinding
import app.di.AppInjector
import eventdetails.EventDetailsEvent
import eventdetails.EventDetailsState
import eventdetails.EventDetailsViewModel
import javax.inject.Inject
import listitem.AdapterItem
import mvi.StateView

class ZalvaraLiveEventDetailsFragment : BaseFragment<FragmentShaadiLiveEventDetailsBinding>(),
    StateView<EventDetailsState, EventDetailsEvent> {

    // Scroll offset as a fraction of the scrollable distance
    private fun scrollPercent(
        currentPos: Int,
        totalScrollRange: Int,
        visiblePortionHeight: Int
    ): Double =
        currentPos * 100.0 / (totalScrollRange - visiblePortionHeight) / 100


    /**
     * Filled by injectDependencies in onCreate; it must be set before viewModel is first read, or
     * the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, not the fragment, so the same instance and its state are shared with
     * anything else in that activity and outlive this fragment's view.
     */
    private val viewModel: EventDetailsViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        },
        factoryProducer = {
            viewModelFactory
        }
    )

    /**
     * Lazy, so the delegates that take this fragment are built only when the list is first bound
     * or rendered. The adapter outlives the view, so the glimpse delegate gets an owner that reads
     * the current view's lifecycle, and its players go with the view.
     */
    private val adapter: DiffDelegationAdapter<AdapterItem> by lazy {
        DiffDelegationAdapter(
            MeetOnlineAdapter.FilterDiffUtilConfig.create(),
            listOf(
                zalvaraLiveEventListDetailsDelegate(this),
                zalvaraLiveEventPassesDelegate(),
                zalvaraLiveEventsConductedDetailsDelegate(),
                zalvaraLivePastEventGlimpseDelegate(LifecycleOwner { viewLifecycleOwner.lifecycle }),
                zalvaraLiveFAQDelegate(),
                zalvaraLiveFooterDelegate()
            )
        )
    }

    override fun getBindLayout(): Int = R.layout.fragment_zalvara_live_event_details

    private fun injectDependencies() {
        val appInjector = AppInjector.getInjector()
        appInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects after super.onCreate and before any view callback, which is where viewModel is
        // first resolved.
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindEvents()
    }

    private fun bindEvents() {
        // The binding is tied to viewLifecycleOwner, so it follows each view instance, and render
        // and onEvent are the StateView callbacks this fragment provides.
        StateViewBinder(this, viewModel).bind(viewLifecycleOwner)
    }

    override fun render(state: EventDetailsState) {
        log("render: $state")
        // The whole item list is replaced on each render, and the adapter's diff config decides
        // which rows actually change.
        adapter.setItems(state.items())
        handleState(state)
    }

    private fun handleState(state: EventDetailsState) {
        // The scroll is posted on the list with a 200 ms delay, so it runs after render has
        // returned; any exception from the scroll is printed and swallowed.
        if (state.shouldScrollToTop()) {
            binding.eventList.postDelayed(
                {
                    try {
                        binding.eventList.smoothScrollToPosition(0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                200
            )
        }
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The adapter is lazy and held by the fragment, so the same instance is set on each new
        // RecyclerView after a view is recreated.
        binding.eventList.adapter = adapter

        binding.eventList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    val verticalScrollOffset: Int = recyclerView.computeVerticalScrollOffset()
                    val visiblePortionHeight: Int = recyclerView.computeVerticalScrollExtent()
                    val totalScrollRange: Int = recyclerView.computeVerticalScrollRange()
                    // Offset divided by range minus extent, e.g. offset 30, range 1100, extent 100
                    // gives 30 / 1000 = 0.03; if range equals extent the Double division gives NaN
                    // or Infinity rather than throwing.
                    val currentPositionInPercentage: Double =
                        scrollPercent(verticalScrollOffset, totalScrollRange, visiblePortionHeight)
                    // At 0.03 and above the shadow shows, so in the example above it becomes
                    // visible; NaN fails the comparison and hides it.
                    binding.toolbarShadow.visibility = if(currentPositionInPercentage >= 0.03f) View.VISIBLE else View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Events are only logged; none change the UI.
     */
    override fun onEvent(event: EventDetailsEvent) {
        log("event: $event")
    }

    override fun onDestroyView() {
        // Removes the listener added in setupViews, before the base class tears the view down.
        binding.eventList.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun getTAG(): String = "ZalvaraLiveEventListingFragment"

}
