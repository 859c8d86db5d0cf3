/*
 * Hosts the live event's onboarding in one container. The listing is added once, and each
 * PlayVideo intent stacks a video page on the back stack over it. Back, a finished video or
 * closing the onboarding unwinds those pages. The start-time flows come from the view model, keyed
 * by the event_id argument, and child screens reach these host methods through the interfaces this
 * fragment implements.
 */
package com.zalvara.android.zalvara_live.presentation.zalvara_live_container.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import callbacks.BackPressHandler
import callbacks.VideoPageHost
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_onboarding_listing.fragment.ZalvaraLiveOnboardingListingFragment
import com.zalvara.android.zalvara_live.presentation.zalvara_live_onboarding_video.fragment.ZalvaraLiveOnboardingVideoFragment
import di.DependencyGraph
import intenthandler.OnboardingIntentHandler
import kotlinx.coroutines.flow.map
import onboarding.OnboardingIntent
import onboarding.ShaadiLiveOnboardingViewModel
import shaadilivehost.EventStartTimeProvider
import shaadilivehost.ZalvaraLiveOnboardingHost

/**
 * The live event's container (its own code is not in this code base): holds the event's arguments
 * and shows the pre-event onboarding list until the event starts or the member closes it; a step's video
 * plays in a page over the list until it ends or back is pressed.
 */
class ZalvaraLiveContainerFragment : Fragment(), EventStartTimeProvider, ZalvaraLiveOnboardingHost, OnboardingIntentHandler,
    VideoPageHost, BackPressHandler {
    companion object {
        fun newInstance(args: Bundle) = ZalvaraLiveContainerFragment().apply { arguments = args }
    }

    /**
     * The factory comes from DependencyGraph; the view model lives as long as this fragment.
     */
    private val viewModel: ShaadiLiveOnboardingViewModel by viewModels { DependencyGraph.viewModelFactory }

    /**
     * A generated id lets child transactions target this container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation, the fragment manager restores the children itself, so adding again
        // would stack a second listing.
        if (savedInstanceState == null) childFragmentManager.beginTransaction()
            .add(view.id, ZalvaraLiveOnboardingListingFragment.newInstance(arguments)).commit()
    }

    /**
     * Start time is in seconds and becomes milliseconds, for example 1700 becomes 1700000; null
     * when the event or its timing is missing.
     */
    override fun eventStartTimeFlow() =
        viewModel.event(requireArguments().getString("event_id").orEmpty()).map { it?.eventTimingInfo?.startTime?.times(1000) }

    override fun onCountdownFinished() = closeOnboarding()

    /**
     * Remaining ms, computed once per emission of the start time and negative after the start.
     */
    override fun timeTicks() = eventStartTimeFlow().map { start -> start?.minus(System.currentTimeMillis()) }

    /**
     * Pops the video page that handleIntent added with addToBackStack.
     */
    override fun onVideoFinished(finished: Boolean, position: Int) = childFragmentManager.popBackStack()

    /** A shown video page goes (its own back callback calls here); else back leaves the screen. */
    override fun onBackPress() = if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack()
        else requireActivity().onBackPressedDispatcher.onBackPressed()

    override fun closeOnboarding() {
        // Pops every stacked page at once, so only the listing, added without back stack, remains
        // to remove.
        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        childFragmentManager.fragments.forEach { childFragmentManager.beginTransaction().remove(it).commit() }
    }

    override fun handleIntent(intent: OnboardingIntent) {
        // The video goes into the same container over the listing and onto the back stack, so back
        // or onVideoFinished removes it.
        when (intent) {
            is OnboardingIntent.PlayVideo -> childFragmentManager.beginTransaction().addToBackStack(null)
                .add(requireView().id, ZalvaraLiveOnboardingVideoFragment.newInstance(intent.video, intent.thumbnail, intent.position)).commit()
        }
    }
}
