/*
 * Shows an event's onboarding screen as one delegate-driven list, with its view model scoped to
 * the parent fragment so both fragments share the same state. The view model's state reaches
 * render through a LifecycleStateObserver, and render swaps the adapter's items. The item
 * delegates either send actions to the view model or pass intents up to the parent through
 * forwardToParent. The parent also supplies a start-time flow that drives a countdown shown in
 * both headers and reports when it finishes. Dependencies must be injected in onCreate before
 * anything reads the view model, because its factory is a lateinit field.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_onboarding_listing.fragment

import android.os.Bundle
import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.odiashaadi.android.R
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_status.tracking.ZalvaraLiveCTAReferrer
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates.zalvaraLiveFAQDelegate
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates.zalvaraLivePastEventGlimpseDelegate
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveOnboardingData
import com.zalvara.android.ui.chat.meet_tab.MeetOnlineAdapter
import com.shaaditech.helpers.fragment.BaseFragment

import countdown.CountdownFormatter
import countdown.CountdownTimer

import databinding.ShaadiLiveOnboardingListingBinding

import di.DependencyGraph

import intenthandler.OnboardingIntentHandler

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import listitem.ListItem

import onboarding.OnboardingAction
import onboarding.OnboardingIntent
import onboarding.RemovableOnboardingItem
import onboarding.ShaadiLiveOnboardingEvent
import onboarding.ShaadiLiveOnboardingState
import onboarding.ShaadiLiveOnboardingViewModel

import onboardingdelegates.ZalvaraLiveOnboardingDelegate
import onboardingdelegates.onboardingEventDetailsDelegate
import onboardingdelegates.onboardingFooterDelegate
import onboardingdelegates.onboardingHeaderDelegate

import provider.ViewModelProviderHolder

import recycler.DelegationAdapter

import renderer.ViewStateRenderer

import shaadilivehost.EventStartTimeProvider
import shaadilivehost.ZalvaraLiveOnboardingHost

import stateobserver.LifecycleStateObserver

import viewutils.doOnApplyWindowInsets
import viewutils.dpToPx

class ZalvaraLiveOnboardingListingFragment : BaseFragment<ShaadiLiveOnboardingListingBinding>(),
    ViewStateRenderer<ShaadiLiveOnboardingState, ShaadiLiveOnboardingEvent> {

    companion object {
        /**
         * The arguments are read lazily later, as "event_id" and "onboarding_data".
         */
        fun newInstance(args: Bundle?): ZalvaraLiveOnboardingListingFragment =
            ZalvaraLiveOnboardingListingFragment().apply { arguments = args }
    }

    /**
     * The viewModels delegate reads this when the view model is first accessed, so injection in
     * onCreate has to happen before that or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var viewModelProvider: ViewModelProviderHolder<ShaadiLiveOnboardingViewModel>

    // Shared with the parent fragment
    private val viewModel: ShaadiLiveOnboardingViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    }) { viewModelFactory }

    private val countdownFormatter = CountdownFormatter()
    /**
     * Nullable until the parent emits a non-null start time, and replaced on every later emission.
     */
    private var countdownTimer: CountdownTimer? = null

    /**
     * requireArguments throws when no bundle was set, and a bundle without the key gives the empty
     * default.
     */
    private val eventId: String by lazy {
        requireArguments().getString("event_id", "")
    }
    /**
     * One instance per fragment, shared with the adapter; it is cleared whenever the view goes
     * away.
     */
    private val onboardingDelegate = ZalvaraLiveOnboardingDelegate()

    /**
     * Null when there are no arguments or no parcelable under the key, and then setupView
     * dispatches no load action.
     */
    private val onboardingDataArg: ZalvaraLiveOnboardingData? by lazy {
        arguments?.getParcelable<ZalvaraLiveOnboardingData>("onboarding_data")
    }

    override fun getTAG(): String = "ZalvaraLiveOnboardingListingFragment"

    /**
     * Lazy because a delegate reads childFragmentManager, which only works once a view exists; the
     * first access is in setupView. The adapter outlives the view, so the delegates get an owner
     * that reads the current view's lifecycle each time.
     */
    private val adapter: DelegationAdapter<ListItem> by lazy {
        DelegationAdapter(
            MeetOnlineAdapter.FilterDiffUtilConfig.create(),
            listOf(
                onboardingDelegate.create(
                    viewModel,
                    ::forwardToParent,
                    this
                ),
                zalvaraLivePastEventGlimpseDelegate(LifecycleOwner { viewLifecycleOwner.lifecycle }),
                onboardingHeaderDelegate(),
                onboardingEventDetailsDelegate(childFragmentManager, LifecycleOwner { viewLifecycleOwner.lifecycle }, eventId, viewModel),
                zalvaraLiveFAQDelegate(),
                onboardingFooterDelegate(viewModel),
            )
        )
    }

    override fun getLayoutId(): Int = R.layout.zalvara_live_onboarding_listing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before any view-model access, which first happens in
        // setupView.
        injectDependencies()
    }

    override fun onDestroyView() {
        // Clearing the delegate and cancelling the timer before super stops further ticks from
        // writing to the binding of a destroyed view.
        onboardingDelegate.clear()
        countdownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView attaches the adapter to rvList before the observer starts, so the first
        // rendered state lands in a list that is already on screen.
        setupView()
        bindStateObserver()

        // Drop items that must not be shown when the view is recreated
        adapter.items = adapter.items
            .filterNot { it is RemovableOnboardingItem }
    }

    private fun bindStateObserver() {
        // Passes this fragment as the renderer and ties collection to the view lifecycle, so it
        // stops when the view is destroyed.
        LifecycleStateObserver(this, viewModel).observe(viewLifecycleOwner)
    }

    /**
     * If the parent does not implement OnboardingIntentHandler, the intent is silently dropped.
     */
    private fun forwardToParent(intent: OnboardingIntent) {
        (parentFragment as? OnboardingIntentHandler)?.handleIntent(intent)
    }

    private fun injectDependencies() {
        DependencyGraph.component().inject(this)
    }

    private fun setupView() {

        // The list keeps its own left, right and top padding but gets a bottom padding of the
        // system-bar inset plus 20dp. For example, a 48px inset at density 2.75 gives 48 + 55 =
        // 103px. The root gets only the status-bar inset on top.
        doOnApplyWindowInsets(binding.root) { _, windowInsetsCompat, _ ->
            val statusBarInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top

            val systemBarsInsets =
                windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            binding.rvList.setPadding(
                binding.rvList.paddingLeft,
                binding.rvList.paddingTop,
                binding.rvList.paddingRight,
                systemBarsInsets + dpToPx(requireContext(), 20).roundToInt()
            )

            binding.root.setPadding(
                0,
                statusBarInsets,
                0,
                0
            )
        }

        // This is the first read of the lazy adapter, after the view exists, so its delegates can
        // use childFragmentManager.
        binding.rvList.adapter = adapter

        // The load action is sent only when onboarding data was passed in the arguments.
        onboardingDataArg?.let {
            viewModel.dispatch(OnboardingAction.LoadOnboardingData(it))
        }

        (parentFragment as? EventStartTimeProvider)?.eventStartTimeFlow()?.onEach { startTime ->
            if (startTime != null) {
                // The old timer is cancelled before it is replaced so that only one timer ever
                // updates the text. A null start time changes nothing and leaves any running timer
                // in place.
                countdownTimer?.cancel()
                // The first lambda runs when the countdown ends and notifies the host, and the
                // trailing lambda receives the remaining milliseconds on each tick.
                countdownTimer = CountdownTimer(startTime, {
                    (parentFragment as? ZalvaraLiveOnboardingHost)?.onCountdownFinished()
                }) { millisUntilFinished ->
                    updateCountdownText(millisUntilFinished)
                }
            }
        }?.launchIn(viewLifecycleOwner.lifecycleScope)

        // Both headers wire the same pair of behaviours: back calls onBackPress and close calls
        // closeOnboarding. Each does nothing if the parent is not a ZalvaraLiveOnboardingHost.
        binding.toolbarHeader.ivBack.setOnClickListener(this::onBackArrowClicked)
        binding.eventHeader.ivBack.setOnClickListener(this::onBackButtonClicked)

        binding.toolbarHeader.ivClose.setOnClickListener(this::onCloseClicked)
        binding.eventHeader.ivClose.setOnClickListener(this::onDismissClicked)

    }

    private fun updateCountdownText(millisUntilFinished: Long) {
        // The same formatted value goes to both headers, so the countdown is current in whichever
        // header is showing.
        binding.toolbarHeader.tvCountdown.text =
            countdownFormatter.format(millisUntilFinished)
        binding.eventHeader.tvCountdown.text =
            countdownFormatter.format(millisUntilFinished)
    }

    private fun onBackArrowClicked(view: View) {
        (parentFragment as? ZalvaraLiveOnboardingHost)?.onBackPress()
    }

    private fun onBackButtonClicked(view: View) {
        (parentFragment as? ZalvaraLiveOnboardingHost)?.onBackPress()
    }

    private fun onCloseClicked(view: View) {
        (parentFragment as? ZalvaraLiveOnboardingHost)?.closeOnboarding()
    }

    private fun onDismissClicked(view: View) {
        (parentFragment as? ZalvaraLiveOnboardingHost)?.closeOnboarding()
    }

    override fun render(state: ShaadiLiveOnboardingState) {
        // The state's list replaces the adapter's items entirely instead of being merged into
        // them.
        adapter.items = state.items
    }

    override fun onEvent(event: ShaadiLiveOnboardingEvent) {
    }
}
