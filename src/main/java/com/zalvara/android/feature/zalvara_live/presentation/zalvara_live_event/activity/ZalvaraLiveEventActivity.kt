/*
 * Hosts a live event screen that reads its event data from the launching intent and shows a
 * container fragment built from that data's onboarding videos. onCreate injects dependencies
 * before setup, which the factory-backed view model relies on. While started, stoppage metadata is
 * set with both flags true and the meet manager is marked as in the event until the activity is
 * destroyed. The screen stays on only between onResume and onPause. When the SDK listener reports
 * the event ended, the activity navigates onward and closes its task.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.odiashaadi.android.R
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveEventData
import com.zalvara.android.zalvara_live.presentation.zalvara_live_container.fragment.ZalvaraLiveContainerFragment
import com.zalvara.android.zalvara_live.presentation.zalvara_live_container.scenes.onboarding_video.OnboardingVideoData
import com.zalvara.android.ui.chat.meet.IZalvaraMeetManager
import com.zalvara.kmm.zalvara_live.domain.usecase.zalvara_live_tracking.ZalvaraLiveTrackingEvents
import com.shaaditech.helpers.activity.BaseActivity
import viewmodel.ShaadiLiveStoppageViewModel
import tracking.AnalyticsTracker
import tracking.AnalyticsTracker.TrackingEventData
import access.ShaadiLiveAccessChecker
import databinding.ActivityShaadiLiveEventBinding
import di.DependencyGraph
import events.ShaadiLiveEventListener
import sdk.ShaadiLiveSdkManager
import setup.ActivitySetup
import navigation.ShaadiLiveEventNavigator
import javax.inject.Inject

class ZalvaraLiveEventActivity : BaseActivity<ActivityShaadiLiveEventBinding>(), ShaadiLiveEventListener {
    @Inject
    lateinit var tracking: AnalyticsTracker

    @Inject
    lateinit var zalvaraMeetManager: IZalvaraMeetManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read once from the intent on first access and then cached, so intents delivered later
     * through onNewIntent never change it.
     */
    private val eventData: ZalvaraLiveEventData? by lazy(EventDataProvider())
    /**
     * The factory is looked up only when the view model is first used, which is after
     * injectDependencies has run in onCreate.
     */
    private val viewModel: ShaadiLiveStoppageViewModel by viewModels(ViewModelFactoryProvider())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        ActivitySetup.setUp(this)
        ShaadiLiveSdkManager.setEventListener(this)
        showOnboardingFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        zalvaraMeetManager.setInZalvaraLiveEvent(false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        // Both stoppage flags are set to true on every start, and the event id is passed as null
        // when there is no event data.
        viewModel.setStoppageMetadata(true, true, eventData?.eventId?.toInt())
        this.zalvaraMeetManager.setInZalvaraLiveEvent(true)
    }

    override fun onStop() {
        super.onStop()
        // The access check is requested again each time the screen leaves the foreground.
        ShaadiLiveAccessChecker.setShouldCheckAccess(true)
    }

    private fun injectDependencies() {
        val dependencyGraph = DependencyGraph.getInstance()
        dependencyGraph.inject(this)
    }

    private fun showOnboardingFragment() {
        // Without event_params in the intent, no fragment is added and the container stays empty.
        eventData?.let {
            val onboardingVideos = it.onboardingData.onboardingVideos
                .map { video -> OnboardingVideoData(video.thumbnail, video.video) }
            val args = bundleOf(
                "event_id" to it.eventId,
                "onbarding_video_data" to onboardingVideos,
                "onboarding_data" to it.onboardingData
            )
            val fragment = ZalvaraLiveContainerFragment.newInstance(args)
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(binding().fragmentContainer.id, fragment)
                .commit()
        }
    }

    private fun handleNewIntent(intent: Intent?) {
        intent?.let {
            // Only the presence of the extra is checked, not its value, and no tracking happens
            // without event data.
            if (it.hasExtra("is_from_notification") && eventData != null) {
                tracking.track(
                    TrackingEventData(
                        ZalvaraLiveTrackingEvents.CALL_PUSH_NOTIFICATION_CLICKED,
                        eventData!!.eventId,
                        null,
                        null
                    )
                )
            }
        }
    }

    override fun onEventEnded(eventId: String) {
        ShaadiLiveEventNavigator.start(this, eventId)
        // Closes the whole task rather than only this activity.
        finishAndRemoveTask()
    }

    override fun getLayoutResId(): Int = R.layout.activity_zalvara_live_event

    /**
     * Supplies the initializer for the lazy event data.
     */
    private inner class EventDataProvider : () -> ZalvaraLiveEventData? {
        override fun invoke(): ZalvaraLiveEventData? {
            return intent.getParcelableExtra("event_params")
        }
    }

    /**
     * Returns the injected factory, so it fails if called before injection.
     */
    private inner class ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return viewModelFactory
        }
    }
}
