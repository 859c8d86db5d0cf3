/*
 * Drives the daily-recommendations screen from the view model's state LiveData. A ShowProfiles
 * state fills a child pager fragment with profile ids. The other non-loading states swap a
 * transition Scene, built around one DrView, into the placeholder. onCreate injects dependencies
 * and starts a background repo refresh before onViewCreated subscribes to the state. The last
 * state, the current Scene and the current DrView are shared fields, and clearCurrentScene runs
 * before each new scene so the old view is released. Pager callbacks feed page changes, skips and
 * actions back to the view model, and verification results remove add-on pages.
 */
package com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Scene
import com.zalvara.android.feature.dr_addons.DrAddOnType
import com.zalvara.android.model.daily_recommendation.DRRepo
import com.zalvara.android.model.daily_recommendation.DRStates
import com.zalvara.android.model.daily_recommendation.DRWorkScheduler
import com.zalvara.android.model.daily_recommendation.DailyRecommendationViewModel
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.repo.counts.ProfileCount
import com.zalvara.android.repo.counts.ProfileListCountRepo
import com.zalvara.android.tracking.LaunchType
import com.zalvara.android.tracking.TrackableEvent
import com.zalvara.android.tracking.metadata.SCREEN
import com.zalvara.android.ui.main.MatchesTabPositionUseCase
import com.zalvara.android.ui.matches.BaseFragment
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.utils.ZalvaraUtils
import com.zalvara.android.utils.constants.AppConstants
import com.zalvara.android.utils.tabshelper.TabsAndBottomHelperSingleton
import com.zalvara.android.utils.tracking.FirebaseTracking
import databinding.DrRedesignBinding
import db.AppPreferences
import drviews.DrView
import drviews.NoRecommendationView
import drviews.NoRecommendationWithSearchView
import drviews.ViewedAllNowView
import drviews.ViewedAllView
import injection.Injector
import javax.inject.Inject
import launch.LaunchTimer
import launch.LaunchTypeProvider
import tracking.TrackerManager

/**
 * Implements the pager's Listener so the pager can report, through onAllProfilesViewed, that the
 * last profile was passed; the listener is set in onAttachFragment.
 */
class DRRedesignFragment : BaseFragment(), DRRedesignPagerFragment.Listener {

    @Inject
    lateinit var drRepo: DRRepo

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: DrRedesignBinding

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Set true for each newly created view so the first ShowProfiles state after it rebuilds the
     * pager even when it equals the stored state; cleared once the pager is shown.
     */
    private var freshView = false

    /**
     * Last state handled by handleStates, compared against incoming ShowProfiles states to skip
     * rebuilding the pager; it is a fragment field, so it outlives a destroyed view.
     */
    var state: DRStates? = null

    /**
     * Set on the first Loading state and never reset here, so every later DRLoaded event reports
     * refresh as true.
     */
    private var isRefreshing: Boolean = false

    @Inject
    lateinit var trackerManager: TrackerManager

    /**
     * Scene and DrView are set and cleared together; clearCurrentScene exits the one and releases
     * the other.
     */
    private var scene: Scene? = null
    private var currentDrView: DrView? = null
    /**
     * Assigned only by showProfiles when the start position is in range, so other code checks
     * isInitialized before attaching or using it.
     */
    lateinit var pagerFragment: DRRedesignPagerFragment

    /**
     * Lazy so the factory is read only on first access, after onCreate has injected it;
     * onViewCreated is the first caller.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(DailyRecommendationViewModel::class.java)
    }
    val viewModel: DailyRecommendationViewModel
        get() = viewModelLazy.value

    @Inject
    lateinit var profileListCountRepo: ProfileListCountRepo

    @Inject
    lateinit var matchesTabPositionUseCase: MatchesTabPositionUseCase

    /**
     * True when profiles were shown starting at position 0, and after any non-add-on page
     * selection; while true, a page change marks the entry before the selected one as skipped.
     */
    private var atFirstProfile = false

    /**
     * Ids from the last non-empty ShowProfiles state, indexed by pager position; entries may be
     * add-ons, tested with viewModel.isAddOn.
     */
    private var profileIds: List<String> = emptyList()
    private val stateObserver = Observer<DRStates> { states ->
        handleStates(states)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DrRedesignBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden until a ShowProfiles state makes it visible.
        binding.drPagerContainer.visibility = View.GONE
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again with the next view.
        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        freshView = true
        trackDrCreated()
    }

    private fun handleStates(states: DRStates?) {

        binding.drProgress.visibility = if (states is DRStates.Loading) View.VISIBLE else View.GONE

        trackDrLoaded(states)

        if (states is DRStates.ShowProfiles) {

            // Rebuild when the previous state was not ShowProfiles, differs by equals, or the view
            // is new; for example, the same ShowProfiles re-emitted after view recreation still
            // rebuilds because freshView is true.
            if (this.state == null || this.state !is DRStates.ShowProfiles ||
                states != this.state || freshView
            ) {
                binding.drPagerContainer.visibility = View.VISIBLE
                showProfiles(states.ids, states.currentPosition)
                updateProfileCount(viewModel.valueForTab)
                atFirstProfile = states.currentPosition == 0
                freshView = false
            }
            // Stored even when no rebuild happened, so the next comparison uses the latest value.
            this.state = states

        } else if (states == DRStates.ViewedAll) {
            launchPanelIfFirstTime()
            clearCurrentScene()
            setupCardScene()
            this.state = states
            TabsAndBottomHelperSingleton.getInstance().setLastProfileVisitedActnBtnVisible(false)
        } else if (states is DRStates.NoRecommendation) {
            clearCurrentScene()
            showNoRecommendationScene(states.timeLeft)
            this.state = states
            TabsAndBottomHelperSingleton.getInstance().setLastProfileVisitedActnBtnVisible(false)
        } else if (states == DRStates.ViewedAllNow) {
            clearCurrentScene()
            setupPagerScene()
            this.state = states
            TabsAndBottomHelperSingleton.getInstance().setLastProfileVisitedActnBtnVisible(false)
        } else if (states is DRStates.NoRecommendationWithSearch) {
            launchPanelIfFirstTime()
            clearCurrentScene()
            showNoRecommendationWithSearchScene(states.timeLeft)
            this.state = states
            TabsAndBottomHelperSingleton.getInstance().setLastProfileVisitedActnBtnVisible(false)
        }
    }

    private fun setupCardScene() {
        ViewedAllView(requireContext(), layoutInflater, viewModel, matchesTabPositionUseCase).apply {
            setup()
            enterScene(createScene(binding.fragDrPlaceHolder))
            currentDrView = this
        }
    }

    /**
     * Enters the ViewedAllNow scene, then attaches the pager fragment again if one was ever
     * created.
     */
    private fun setupPagerScene() {
        ViewedAllNowView(
            requireContext(),
            resources,
            layoutInflater,
            viewModel,
            matchesTabPositionUseCase
        ).apply {
            setupViews()
            enterScene(createScene(binding.fragDrPlaceHolder))
            onSceneEntered()
            currentDrView = this
        }
        attachPagerFragment()
    }

    private fun removeIdVerificationAddOn() {
        viewModel.removeAddOn(pagerFragment.currentPosition, DrAddOnType.DR_ID_VERIFICATION)
    }

    /**
     * When the flag is true the pager's raw position is used; otherwise it is converted to its
     * position without add-ons first.
     */
    private fun removeEmailVerificationAddOn(openAddTabWithResult: Boolean) {
        val position = if (openAddTabWithResult) pagerFragment.currentPosition else viewModel.positionWithoutAddOn(pagerFragment.currentPosition)
        viewModel.removeAddOn(position, DrAddOnType.DR_EMAIL_VERIFICATION)
    }

    /**
     * Does nothing until showProfiles has created a pager fragment.
     */
    private fun attachPagerFragment() {
        if (::pagerFragment.isInitialized) {
            childFragmentManager.beginTransaction()
                .attach(pagerFragment)
                .commit()
        }
    }

    private fun isDirectLaunch() = LaunchTypeProvider.currentLaunchType() == LaunchType.DIRECT

    /**
     * Sent only for direct launches; duration is milliseconds since the launch timer started.
     */
    private fun trackDrCreated() {
        if (isDirectLaunch()) {
            trackerManager.track(
                mapOf(
                    "event_type" to TrackableEvent.app_launch_to_destination,
                    "name" to "DRCreated",
                    "duration" to (System.currentTimeMillis() - LaunchTimer.launchStartTime()),
                    "cache" to true
                )
            )
        }
    }

    /**
     * Every non-null, non-Loading state on a direct launch sends another DRLoaded event, not only
     * the first.
     */
    private fun trackDrLoaded(states: DRStates?) {
        if (states == DRStates.Loading) {
            isRefreshing = true
        }

        if (states != null && states !is DRStates.Loading && isDirectLaunch()) {

            trackerManager.track(
                mapOf(
                    "event_type" to TrackableEvent.app_launch_to_destination,
                    "name" to "DRLoaded",
                    "duration" to System.currentTimeMillis() - LaunchTimer.launchStartTime(),
                    "refresh" to isRefreshing,
                    "cache" to true
                )
            )
        }
    }

    /**
     * The flag is cleared after one broadcast, so later ViewedAll or NoRecommendationWithSearch
     * states send nothing while it stays false.
     */
    private fun launchPanelIfFirstTime() {
        if (AppConstants.RECOMMENDATION_IS_FIRST_TIME) {
            sendLaunchPanelBroadcast()
            AppConstants.RECOMMENDATION_IS_FIRST_TIME = false
        }
    }

    /**
     * Does nothing for fields already null, so it can run both before each new scene and on view
     * destruction.
     */
    private fun clearCurrentScene() {
        scene?.exit()
        currentDrView?.release()
        scene = null
        currentDrView = null
    }

    private fun sendLaunchPanelBroadcast() {
        val launchPanel = Intent("launch_panel")
        // The tab extra carries the ordinal of the MY_MATCHES panel item.
        launchPanel.putExtra("tab", AppConstants.PANEL_ITEMS.MY_MATCHES.ordinal)

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(launchPanel)
    }

    /**
     * Runs the countdown for timeLeft and tells the view model once the no-recommendation view has
     * been seen.
     */
    private fun showNoRecommendationScene(timeLeft: Long) {
        NoRecommendationView(
            requireContext(),
            resources,
            layoutInflater,
            viewModel,
            matchesTabPositionUseCase
        ).apply {
            setup()
            setTimeLeft(timeLeft)
            setOnViewedListener { viewModel.markNoDRViewed() }
            start()
            currentDrView = this
            showSceneForView(root())
        }
    }

    private fun showNoRecommendationWithSearchScene(timeLeft: Long) {
        NoRecommendationWithSearchView(requireContext(), resources, layoutInflater, viewModel, matchesTabPositionUseCase).apply {
            setup()
            setTimeLeft(timeLeft)
            currentDrView = this
            showSceneForView(root())
        }
    }

    /**
     * An empty list returns at once, leaving profileIds and any pager unchanged. A position past
     * the end, such as 5 for five ids, reports all profiles seen and logs an event instead of
     * building a pager.
     */
    private fun showProfiles(list: List<String>, position: Int) {
        if (list.isEmpty()) {
            return
        }
        profileIds = list
        attachPagerFragment()
        if (position >= list.size) {
            viewModel.seenAllTodaysProfile()
            FirebaseTracking.trackEvent("dr_index_out_of_bound")
            return
        }

        // The pager receives a copy of the ids and starts at list[position].
        pagerFragment = DRRedesignPagerFragment.newInstance(
            ProfileTypeConstants.daily_recommendations.toString(),
            list[position],
            position,
            ArrayList(list),
            true,
            eventJourney
        )
        childFragmentManager.beginTransaction()
            .replace(binding.drPagerContainer.id, pagerFragment)
            .commit()

        pagerFragment.setOnPageSelectedListener { pos ->
            val index = kotlin.math.min(pos, profileIds.size - 1)
            if (!viewModel.isAddOn(profileIds[index])) {
                // The view model keeps its position in add-on-free terms, while profileIds is
                // indexed by pager position.
                viewModel.currentPosition = viewModel.positionWithoutAddOn(index)
                viewModel.resetLastActionPosition()
                if (atFirstProfile) {
                    // If the selected index maps to with-add-on position 0, previous is -1 and
                    // nothing is skipped.
                    val previous = viewModel.positionWithAddOn(index) - 1
                    if (previous >= 0) {
                        markProfileAsSkipped(previous)
                    }
                }
                atFirstProfile = true
                updateProfileCount(viewModel.valueForTab)
            }
        }

        pagerFragment.setOnActionPerformedListener { actionResponse: ActionResponse ->
            viewModel.onProfileActionPerformed(actionResponse.profileId, eventJourney)
        }
    }

    /**
     * Runs for every attached child, so a pager recreated by the fragment manager also gets this
     * fragment as its listener.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is DRRedesignPagerFragment) {
            childFragment.setListener(this)
        }
    }

    /**
     * Skips only when the view model allows it for index i, which must be a valid index into
     * profileIds.
     */
    protected fun markProfileAsSkipped(i: Int) {
        if (viewModel.canMarkAsSkip(i)) {
            viewModel.markAsSkipped(profileIds[i], eventJourney)
        }
    }

    /**
     * Pushes the same value to the count event helper and to the count repo, where the second
     * ProfileCount field is 0.
     */
    protected fun updateProfileCount(i: Int) {
        ZalvaraUtils.countUpdateAndFireEvent(
            9,
            AppConstants.COUNT_TYPE.SPECIFICVALUE,
            i,
            true
        )
        profileListCountRepo.updateCount(
            ProfileTypeConstants.daily_recommendations,
            ProfileCount(i, 0)
        )
    }

    /**
     * Builds a new Scene for an already inflated view inside the placeholder and keeps it for
     * clearCurrentScene.
     */
    fun showSceneForView(view: View) {
        scene = Scene(binding.fragDrPlaceHolder, view)
        scene?.enter()
    }

    fun enterScene(scene: Scene) {
        this.scene = scene
        this.scene?.enter()
    }

    /**
     * Marks the last id as skipped if allowed, records that all profiles were seen and resets the
     * tab count to 0.
     */
    override fun onAllProfilesViewed() {
        markProfileAsSkipped(profileIds.size - 1)
        viewModel.seenAllTodaysProfile()
        updateProfileCount(0)
    }

    override fun getProfileType(): ProfileTypeConstants {
        return ProfileTypeConstants.daily_recommendations
    }


    override fun getScreenID(): SCREEN {
        return SCREEN.DR
    }

    /**
     * For email verification the pager moves to the next page before the add-on is removed; an
     * is_from_dr extra set to true selects the raw pager position.
     */
    fun onActivityReenter(requestCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_EMAIL_VERIFICATION -> {
                if (::pagerFragment.isInitialized) {
                    pagerFragment.moveToNext()
                    if (data != null && data.hasExtra("is_from_dr") && data.getBooleanExtra("is_from_dr", false)) {
                        removeEmailVerificationAddOn(true)
                    } else {
                        removeEmailVerificationAddOn(false)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every child fragment gets the result first, whatever its code.
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }

        // Add-ons are removed only when verification succeeds, and only from a pager that exists.
        // Other results still reach the children above.
        if (resultCode == Activity.RESULT_OK && ::pagerFragment.isInitialized) {
            when (requestCode) {
                REQUEST_EMAIL_VERIFICATION -> {
                    removeEmailVerificationAddOn(false)
                }

                REQUEST_ID_VERIFICATION -> {
                    removeIdVerificationAddOn()
                }
            }
        }
    }

    override fun getTAG(): String {
        return "DRRedesignFragment"
    }

    /**
     * Injection must run here before any viewModel access; the repo refresh runs off the main
     * thread and the scheduled worker is cancelled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.component().inject(this)
        AsyncTask.execute { drRepo.refresh() }
        DRWorkScheduler.deScheduleDRWorker()
    }

    override fun onDestroyView() {
        // Releases the current scene view before the view hierarchy is torn down.
        clearCurrentScene()
        super.onDestroyView()
    }

    private val profileViewLazy = lazy { ViewedAllView(requireContext(), layoutInflater, viewModel, matchesTabPositionUseCase) }

    companion object {
        // Request codes of the verification add-on screens opened from the pager
        private const val REQUEST_ID_VERIFICATION = 258
        private const val REQUEST_EMAIL_VERIFICATION = 259
    }
}
