/*
 * Runs the swipe-style matches stack screen. It puts in three child fragments: a stacked-card
 * component, a connected-list bottom sheet and an onboarding overlay. User input reaches
 * SwipeMatchesContainerViewModel as Actions, either from the header buttons or from the many
 * listener callbacks this class implements. The view model answers through FlowVMConnector:
 * lasting signals go to renderState and one-off events go to onEvent, which either changes this
 * screen's views or forwards the event to child fragments found by interface type. Results from
 * the refine, album, profile detail and report-misuse activities return in onActivityResult and
 * become actions again.
 */
package com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.fragment

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import banner.ConnectBanner
import banner.UpgradeBanner
import bottomsheet.SheetChild
import bottomsheet.SheetHost
import app.cardstack.CardEventListener
import app.profile.state.BlockConfirmListener
import app.profile.state.BlockDialogHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.odiashaadi.android.R
import com.zalvara.android.MyApplication
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.matches_stack.presentation.matches_stack_component.fragment.MatchesStackComponentFragment
import com.zalvara.android.feature.matches_stack.presentation.stack_connected_list_bottomsheet.fragment.StackConnectedListBottomsheet
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.viewmodel.ISwipeMatchesContainerAction.Actions
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_onboarding.fragment.SwipeMatchesOnboardingFragment
import com.zalvara.android.model.relationship.ACTIONS
import com.zalvara.android.tracking.metadata.SCREEN
import com.zalvara.android.tracking.metadata.TAB
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.main.MainNavigator
import com.zalvara.android.ui.matches.BaseFragment as MatchesBaseFragment
import com.zalvara.android.ui.matches.revamp.MatchesTabInfo
import com.zalvara.android.ui.matches.revamp.ProfileTypeMapper
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.ui.profile.photo_album.AlbumActivity
import com.zalvara.android.ui.report_misuse.ReportMisuseActivity
import com.zalvara.android.ui.search.refine.RefineActivity
import com.zalvara.android.utils.PaymentUtils
import com.zalvara.android.utils.ZalvaraUtils
import com.zalvara.android.utils.constants.AppConstants
import com.zalvara.android.utils.extensions.applyFadeInAnimation
import com.zalvara.android.utils.extensions.loadCircularImageOfProfile
import com.zalvara.android.utils.extensions.toMap
import com.zalvara.android.utils.tracking.snow_plow.Schema
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowBatchTracker
import com.shaaditech.helpers.fragment.BaseFragment
import com.shaaditech.helpers.view.connector.FlowVMConnector
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import ctatracking.CtaBlockedEvent
import databinding.DialogJustJoinUpgradeBinding
import databinding.FragmentSwipeMatchesContainerBinding
import app.di.AppInjector
import displayable.AdapterItem
import flowview.StateEventView
import journey.EventJourney
import journeyfactory.EventJourneyFactory
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import matchesui.ProfileClickListener
import profiledetail.ProfileDetailsIntentHandler
import stackcard.CardOverlayChild
import stackcard.StackActionListener
import stackcard.StackCardActions
import stackcard.StackCardChild
import stackcard.StackCardListener
import stackcard.StackEmptyListener
import stackcard.StackFooterListener
import stackcard.StackLoadListener
import stackcard.StackRefreshChild
import stackcard.StackSwipeListener
import stackcomponent.ActionMapper
import stackcomponent.BannerListener
import stackcomponent.CurrentItemProvider
import stackcomponent.MatchesListener
import stackcomponent.RollbackChild
import stackcomponent.StackChild
import stackcomponent.StackChildFragment
import app.matches.swipecontainer.ShowFilterIndicator
import app.matches.swipecontainer.DisableUndo
import app.matches.swipecontainer.ErrorEvent
import app.matches.swipecontainer.HideBanner
import app.matches.swipecontainer.RefineEvent
import app.matches.swipecontainer.HideFilterIndicator
import app.matches.swipecontainer.RollBackEvent
import app.matches.swipecontainer.RollBackToStartEvent
import app.matches.swipecontainer.ShowAdsBanner
import app.matches.swipecontainer.ShowCardOverlay
import app.matches.swipecontainer.ShowEmptyState
import app.matches.swipecontainer.ShowJustJoinUpgradeToConnect
import app.matches.swipecontainer.HideLoader
import app.matches.swipecontainer.ShowSwitcherTooltip
import app.matches.swipecontainer.ShowConnectedSheet
import app.matches.swipecontainer.ShowUndoTooltip
import app.matches.swipecontainer.ShowNoMatches
import swipecontainer.ShowPaymentPlans
import app.matches.swipecontainer.ShowPremiumPrompt
import app.matches.swipecontainer.EnableUndo
import app.matches.swipecontainer.ShowOnboarding
import app.matches.swipecontainer.ShowRetry
import app.matches.swipecontainer.SwitchToListing
import app.matches.swipecontainer.StartReportMisuseWizard
import app.matches.swipecontainer.SwipeContainerEvent
import app.matches.swipecontainer.SwipeContainerSignal
import app.matches.swipecontainer.SwipeMatchesContainerViewModel
import app.matches.swipecontainer.SwipeQueueEmpty
import switcher.ICanSwitchBetweenMatchesListingAndStack
import switcher.SwitcherListener

/**
 * Each listener method below either turns into one dispatchAction call or routes the call to child
 * fragments. The only view-side state kept here is the sheet behavior, the undo tooltip, and the
 * attach and drag flags.
 */
class SwipeMatchesContainerFragment : BaseFragment<FragmentSwipeMatchesContainerBinding>(), StateEventView<SwipeContainerSignal, SwipeContainerEvent>, StackSwipeListener, SheetHost, MatchesTabInfo, MatchesListener, ProfileClickListener, StackLoadListener, StackCardListener, StackActionListener, BannerListener, StackFooterListener, StackEmptyListener, CardEventListener, SwitcherListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The owner lambda returns this fragment, so the view model is scoped to the fragment rather
     * than its parent. The factory lambda runs only on first access, so viewModelFactory must be
     * injected in onCreate before onViewCreated first touches viewModel.
     */
    private val viewModel by viewModels<SwipeMatchesContainerViewModel>({ this }) { viewModelFactory }

    @Inject
    lateinit var eventJourneyFactory: EventJourneyFactory

    /**
     * Assigned in setupListeners. collapseBottomSheet and onProfileClicked read it, so calling
     * either before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    /**
     * Holds only the undo tooltip, because the switcher tooltip's return value is dropped.
     * onHidden dismisses whatever is stored here and clears it.
     */
    private var balloon: Balloon? = null
    @Inject
    lateinit var snowPlowBatchTracker: SnowPlowBatchTracker
    @Inject
    lateinit var profileDetailsIntentHandler: ProfileDetailsIntentHandler
    /**
     * True between onAttach and onDetach. onHidden checks it before touching the binding and
     * childFragmentManager.
     */
    private var attached = false
    /**
     * While true, any drag that starts on the connected sheet is snapped back to collapsed.
     * allowBottomSheetDrag sets it to false, and nothing in this class sets it back to true.
     */
    private var sheetStateEnabled = true

    private val tag: String = "SwipeMatchesContainerFragment"

    override fun getTAG() = tag

    override fun getTabID(): TAB = TAB.MATCHES

    override fun getScreenID(): SCREEN? = SCREEN.STACKED

    override fun getProfileType(): ProfileTypeConstants = ProfileTypeConstants.matches

    /**
     * Builds a journey from the factory using the matches profile type, the STACKED screen, the
     * MATCHES tab and the fragment extras. If the screen ID is null or no journey comes back, a
     * blank EventJourney is returned, so callers never get null.
     */
    override fun getEventJourney(): EventJourney {
        val screenID = getScreenID()
        val journey = if (screenID == null) {
            null
        } else {
            eventJourneyFactory.create(
                EventJourney(),
                getProfileType(),
                screenID,
                getTabID(),
                getExtras()
            )
        }
        return journey ?: EventJourney()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_swipe_matches_container
    }

    /**
     * The attached flag mirrors the host attachment, so late calls such as onHidden can tell
     * whether the fragment still has a context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

    override fun onDetach() {
        super.onDetach()
        attached = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    /**
     * The order matters. setupListeners also adds the connected list and creates
     * bottomSheetBehavior, then the stack component is added, then the connector starts
     * collecting, and only then is Start dispatched, so the first events find both the views and
     * the children in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        addMatchesStackFragment()
        connectFlowVm()
        viewModel.dispatchAction(
            Actions.Start(
                ProfileTypeConstants.matches,
                eventJourney
            )
        )
        // The view model gets a lambda, not a value, so each call rebuilds the journey through
        // getEventJourney instead of reusing one built at this point.
        viewModel.setEventJourneyFactory {
            eventJourney
        }
    }

    /**
     * Handles one-off events from the view model. Many branches send the event to every child
     * fragment that implements a given interface; if no child matches, the event has no effect.
     * Event types not listed fall into the empty else branch.
     */
    override fun onEvent(event: SwipeContainerEvent) {
        when (event) {
            is RefineEvent -> openRefine(event.searchKey, event.profileType)
            // requireContext throws if the fragment is no longer attached when this event arrives.
            HideLoader -> MainNavigator(requireContext()).showLoader(false)
            // Only takes effect when the parent fragment implements the switcher interface;
            // otherwise the safe cast yields null and nothing happens.
            SwitchToListing -> (parentFragment as? ICanSwitchBetweenMatchesListingAndStack)?.switchToListing()
            ShowRetry -> {}
            // The overlay is added first and the stack children are then told onboarding is shown.
            // onOnboardingCompleted later reverses both steps.
            ShowOnboarding -> {
                showOnboarding()
                notifyStackChildrenRefresh()
            }
            // The arrow ratio is a fraction of the tooltip width, so 0.875 places the arrow near
            // its right edge. The returned Balloon is not stored, so this tooltip ends only
            // through its own auto-dismiss or its close button.
            ShowSwitcherTooltip -> showTooltip(
                binding.header.btnSwitcher,
                "Tap to Switch to List View",
                0.875f,
                {})
            ShowNoMatches -> childFragmentManager.fragments.filterIsInstance<StackChild>()
                .forEach { it.showNoMatches() }
            ShowPremiumPrompt -> childFragmentManager.fragments.filterIsInstance<StackCardChild>()
                .forEach { it.showPremiumPrompt() }
            ShowAdsBanner -> childFragmentManager.fragments.filterIsInstance<StackCardChild>()
                .forEach { it.showAdsBanner() }
            ShowEmptyState -> childFragmentManager.fragments.filterIsInstance<StackChild>()
                .forEach { it.showEmptyState() }
            HideBanner -> childFragmentManager.fragments.filterIsInstance<StackChild>()
                .forEach { it.hideBanner() }
            is ShowJustJoinUpgradeToConnect -> showJustJoinDialog(event)
            is ShowCardOverlay -> childFragmentManager.fragments.filterIsInstance<CardOverlayChild>()
                .forEach { it.showOverlay(event.overlay) }
            is StartReportMisuseWizard -> openReportMisuse(event.data)
            is ShowPaymentPlans -> openPaymentPlans(event.profileId)
            is ErrorEvent -> {
                // A null message is replaced by a generic fallback, while the header is passed on
                // unchanged.
                showAlertPopup(event.header, event.message ?: "Something went wrong! Please try again later.")
            }
            // Stored so that onHidden can dismiss it. A ratio of 0.235 puts the arrow about a
            // quarter of the way across the tooltip.
            ShowUndoTooltip -> balloon = showTooltip(
                binding.header.btnUndo,
                "Undo is only available for a short time",
                .235f,
                {})
            is RollBackEvent -> {
                // Runs in the fragment's lifecycleScope rather than the view's. After a 100 ms
                // wait, every RollbackChild gets the event; if the fragment is destroyed during
                // the wait, the coroutine is cancelled and nothing is rolled back.
                lifecycleScope.launch {
                    delay(100)
                    childFragmentManager.fragments.filterIsInstance<RollbackChild>()
                        .forEach {
                            it.rollBack(event)
                        }
                }
            }

            is RollBackToStartEvent -> {
                // Same pattern as RollBackEvent: a 100 ms wait, then every RollbackChild is asked
                // to rewind to the start.
                lifecycleScope.launch {
                    delay(100)
                    childFragmentManager.fragments.filterIsInstance<RollbackChild>()
                        .forEach {
                            it.rollBackToStart(event)
                        }
                }
            }
            else -> {}
        }
    }

    private fun injectDependencies() {
        AppInjector.getInjector().inject(this)
    }

    /**
     * Returns early on a double click or an empty search key. Otherwise it sets the
     * application-wide filter-selected flag before launching, so that flag is already true even if
     * the user backs out. The result arrives under request code 122.
     */
    private fun openRefine(searchKey: String, profileType: ProfileTypeConstants) {
        if (ZalvaraUtils.isDoubleClicked())
            return
        if (!TextUtils.isEmpty(searchKey)) {
            MyApplication.getInstance().setFilterSelected(true)
            val intent = Intent(activity, RefineActivity::class.java)
            val bundle = Bundle()
            bundle.putString("pg_searchresults_id", searchKey)
            bundle.putString("profile_type", profileType.toString())
            intent.putExtras(bundle)
            startActivityForResult(intent, 122)
        }
    }

    /**
     * Uses replace, not add, so a recreated view hierarchy does not end up with two stack
     * components in the same container.
     */
    private fun addMatchesStackFragment() {
        childFragmentManager.beginTransaction()
            .replace(binding.matchesStackContainer.id, MatchesStackComponentFragment())
            .commit()
    }

    /**
     * Despite its name, this calls onOnboardingClosed on each StackChildFragment;
     * onOnboardingCompleted uses it after the overlay is removed.
     */
    private fun notifyStackChildrenReset() {
        childFragmentManager.fragments.filterIsInstance<StackChildFragment>().forEach {
            it.onOnboardingClosed()
        }
    }

    /**
     * Calls onOnboardingShown on each StackChildFragment right after the onboarding overlay is
     * added.
     */
    private fun notifyStackChildrenRefresh() {
        childFragmentManager.fragments.filterIsInstance<StackChildFragment>().forEach {
            it.onOnboardingShown()
        }
    }

    /**
     * Called only after the refine screen returns result 123, so card children can reload under
     * the new filters.
     */
    private fun notifyCardChildrenRefresh() {
        childFragmentManager.fragments.filterIsInstance<StackRefreshChild>().forEach {
            it.onRefineApplied()
        }
    }

    /**
     * Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and starts
     * again with a new view.
     */
    private fun connectFlowVm() {
        FlowVMConnector(this, viewModel)
            .connect(viewLifecycleOwner.lifecycleScope, FlowVMConnector.LaunchWhen.CREATED)
    }

    /**
     * Shows a full-screen upgrade pitch for a just-joined profile. All three buttons dismiss the
     * dialog: Upgrade sends UpgradePitchClicked with the profile id, while Cancel and Not Now both
     * send UpgradePitchDismissed. A touch outside closes the dialog without dispatching anything.
     * The cta-blocked event is tracked as soon as the dialog is shown, whatever the user picks.
     */
    private fun showJustJoinDialog(event: ShowJustJoinUpgradeToConnect) {
        val dialog = AppCompatDialog(requireContext(), R.style.FullScreenDialog)
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // This local binding shadows the fragment's binding inside apply, so the references there
        // point at the dialog's views.
        val binding = DialogJustJoinUpgradeBinding.inflate(dialog.layoutInflater).apply {
            profileImage.loadCircularImageOfProfile(event.profileIcon.imageUrl)
            btnUpgrade.setOnClickListener {
                viewModel.dispatchAction(
                    Actions.UpgradePitchClicked(
                        Actions.UpgradePitchClicked.PitchType.just_join,
                        event.id
                    )
                )
                dialog.dismiss()
            }
            btnCancel.setOnClickListener {
                viewModel.dispatchAction(Actions.UpgradePitchDismissed)
                dialog.dismiss()
            }
            btnNotNow.setOnClickListener {
                viewModel.dispatchAction(Actions.UpgradePitchDismissed)
                dialog.dismiss()
            }
            txtHeading.text =
                getString(R.string.just_joined_heading_premium, event.profileIcon.name)
        }

        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()


        trackCtaBlocked(event.id.id, eventJourney)
    }

    /**
     * Passes the source, the profile id and a payment referral model built from the current
     * journey. It starts without a request code, so no result comes back here.
     */
    private fun openPaymentPlans(profileId: String) {
        val intent = Intent(context, PaymentPlansActivity::class.java)
        intent.putExtra("source", eventJourney.source)
        intent.putExtra("profile_id", profileId)
        intent.putExtra("payment_referral", PaymentUtils.getPaymentReferralModel(eventJourney))
        startActivity(intent)
    }

    /**
     * Also hides the onboarding placeholder. The NullPointerException catch covers calls made
     * after the view binding is gone. commitAllowingStateLoss lets the removal run even after the
     * state has been saved, which onHidden may need. onTabSelected adds the list back.
     */
    private fun removeConnectedList() {
        try {
            binding.swipeMatchesOnboardingPlaceholder.visibility = View.GONE
        } catch (e: NullPointerException) {
            // The view may already be gone
        }
        childFragmentManager.fragments.filterIsInstance<StackConnectedListBottomsheet>().forEach {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * Hides the placeholder, then removes every onboarding fragment with commitAllowingStateLoss.
     * It is reached from onOnboardingCompleted and from onHidden.
     */
    private fun removeOnboarding() {
        try {
            binding.swipeMatchesOnboardingPlaceholder.visibility = View.GONE
        } catch (e: NullPointerException) {
            // The view may already be gone
        }
        childFragmentManager.fragments.filterIsInstance<SwipeMatchesOnboardingFragment>().forEach {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * The fragment is added at once, but the placeholder only becomes visible when the fade-in
     * animation starts. If applyFadeInAnimation returns null, this method leaves the placeholder's
     * visibility unchanged.
     */
    private fun showOnboarding() {
        childFragmentManager.beginTransaction()
            .add(binding.swipeMatchesOnboardingPlaceholder.id, SwipeMatchesOnboardingFragment())
            .commitAllowingStateLoss()
        val placeholder: FrameLayout = binding.swipeMatchesOnboardingPlaceholder
        val animator = placeholder.applyFadeInAnimation(300L, 800L)
        if (animator != null) {
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    try {
                        // The animation can start after the view is torn down, so a null binding
                        // is caught and ignored here.
                        binding.swipeMatchesOnboardingPlaceholder.visibility = View.VISIBLE
                    } catch (e: NullPointerException) {
                        // The view may already be gone
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()
        }
    }


    /**
     * Uses replace with a plain commit, so it must run before state is saved. onTabSelected calls
     * it only when the container is empty, which avoids a second copy.
     */
    private fun addConnectedList() {
        childFragmentManager.beginTransaction().replace(
            R.id.connected_list_container,
            StackConnectedListBottomsheet.newInstance()
        ).commit()
    }

    /**
     * Each header button sends exactly one action. Adding the connected list and setting up the
     * sheet behavior also happen here, which is why onViewCreated calls this first.
     */
    private fun setupListeners() {
        binding.header.btnFilter.setOnClickListener {
            viewModel.dispatchAction(
                Actions.FilterClicked
            )
        }
        binding.header.btnSort.setOnClickListener {
            viewModel.dispatchAction(

                Actions.SortClicked
            )
        }
        binding.header.btnSwitcher.setOnClickListener {
            viewModel.dispatchAction(

                Actions.SwitcherClicked
            )
        }
        binding.header.btnUndo.setOnClickListener {
            viewModel.dispatchAction(

                Actions.UndoClicked
            )
        }


        addConnectedList()

        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.connectedBottomsheet.bottomSheet).apply {
                this.state = BottomSheetBehavior.STATE_COLLAPSED
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
                    // While sheetStateEnabled is true, a drag is cut off by forcing collapse, and
                    // SheetChild fragments are not told about it. Every other state goes to
                    // SheetChild fragments, and only the settled EXPANDED or COLLAPSED states
                    // reach the view model as BottomSheetExpanded(true or false).
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // While dragging is not allowed, snap the sheet back to collapsed
                        if (newState == BottomSheetBehavior.STATE_DRAGGING && sheetStateEnabled) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        } else {
                            childFragmentManager.fragments
                                .filterIsInstance<SheetChild>().forEach { it.onSheetStateChanged(newState) }
                            if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                                viewModel.dispatchAction(
                                    Actions.BottomSheetExpanded(
                                        newState == BottomSheetBehavior.STATE_EXPANDED
                                    )
                                )
                            }
                        }
                    }

                    // The slide offset runs from 0 when collapsed to 1 when expanded, following
                    // BottomSheetBehavior, and each SheetChild gets it on every frame.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        childFragmentManager.fragments
                            .filterIsInstance<SheetChild>().forEach { it.onSheetSlide(slideOffset) }
                    }

                })
            }
    }

    /**
     * Turns off the snap-back in onStateChanged, so from then on the sheet follows the user's
     * drags.
     */
    override fun allowBottomSheetDrag() {
        sheetStateEnabled = false
    }

    /**
     * Needs bottomSheetBehavior, which exists only after setupListeners has run.
     */
    override fun collapseBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun showBottomSheet() {
        binding.connectedBottomsheet.bottomSheet.visibility = View.VISIBLE
    }

    /**
     * Reverses the ShowOnboarding step: it removes the overlay, tells the view model the stack has
     * resumed, and then tells the stack children onboarding is closed.
     */
    override fun onOnboardingCompleted() {
        removeOnboarding()
        viewModel.dispatchAction(Actions.Resumed)
        notifyStackChildrenReset()
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it takes down the onboarding overlay
     * and the connected list and dismisses any undo tooltip, so a later onTabSelected starts from
     * a clean screen.
     */
    override fun onHidden() {
        if (!attached) return
        removeOnboarding()
        removeConnectedList()
        // Dismiss balloon if showing
        balloon?.dismiss()
        balloon = null
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Destroyed is sent before super.onDestroy, while the fragment-scoped view model can still be
     * reached.
     */
    override fun onDestroy() {
        viewModel.dispatchAction(Actions.Destroyed)
        super.onDestroy()
    }


    override fun onTabSelected() {
        // The connected list that onHidden took away comes back with the tab.
        if (childFragmentManager.findFragmentById(R.id.connected_list_container) == null) addConnectedList()
        viewModel.dispatchAction(Actions.TabSelected)
    }

    /**
     * Draws lasting signals from the view model; signal types not listed fall into the empty else
     * branch. SwipeQueueEmpty and ShowConnectedSheet switch between the no-result view and the
     * connected sheet.
     */
    override fun renderState(state: SwipeContainerSignal) {
        when (state) {
            HideFilterIndicator -> {
                binding.header.imgFilterIndicator.visibility = View.GONE
            }

            ShowFilterIndicator -> {
                binding.header.imgFilterIndicator.visibility = View.VISIBLE
            }

            // With an empty queue the connected sheet is hidden; ShowConnectedSheet below shows
            // it again and hides the no-result view.
            SwipeQueueEmpty -> {
                showNoResults()
                binding.connectedBottomsheet.root.visibility = View.GONE
            }

            DisableUndo -> {
                binding.header.btnUndo.isEnabled = false
            }

            EnableUndo -> {
                binding.header.btnUndo.isEnabled = true
            }

            ShowConnectedSheet -> {
                binding.noResultCase.root.visibility = View.GONE
                binding.connectedBottomsheet.root.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Selection and tap are sent to the view model as separate actions, each carrying the adapter
     * item unchanged.
     */
    override fun onItemSelected(displayableItem: AdapterItem) {
        viewModel.dispatchAction(
            Actions.Select(displayableItem)
        )
    }

    override fun onItemTapped(displayableItem: AdapterItem) {
        viewModel.dispatchAction(
            Actions.Tap(displayableItem)
        )
    }

    /**
     * Marks the album as opened from the swipe stack and attaches this fragment's journey. It
     * reuses request code 2026, so its result goes through the same branch as profile detail.
     */
    override fun openAlbum(bundle: Bundle) {
        val intent = Intent(context, AlbumActivity::class.java)
        intent.putExtras(bundle)
        intent.putExtra("is_from_my_matches_swipe", true)
        MatchesBaseFragment.putEventJourney(intent, eventJourney)
        startActivityForResult(intent, 2026)
    }

    /**
     * The view model is told whether the sheet was expanded at the moment of the click. The detail
     * intent carries a one-element profiles list and the static flag. It gets this fragment's
     * journey, not the eventJourney parameter.
     */
    override fun onProfileClicked(
        profileCard: View,
        profileId: String,
        position: Int,
        profileType: ProfileTypeConstants,
        eventJourney: EventJourney?,
        imageOpenFlag: Boolean
    ) {
        viewModel.dispatchAction(
            Actions.ProfileOpened(
                ProfileId(profileId),
                bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
            )
        )

        val profileIntent = profileDetailsIntentHandler.createIntent()
        val bundle = Bundle()
        bundle.putString("profile_type", profileType.toString())
        bundle.putString("profile_id", profileId)
        bundle.putStringArrayList("profiles", arrayListOf(profileId))
        bundle.putBoolean("static", true)
        profileIntent.putExtras(bundle)
        MatchesBaseFragment.putEventJourney(profileIntent, this.eventJourney)



        // Only API levels above 21 get a scene transition bundle; lower levels start the same
        // intent without options. Both paths use request code 2026.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity())

            startActivityForResult(
                profileIntent,
                2026,
                options.toBundle()
            )
        } else {
            startActivityForResult(
                profileIntent,
                2026
            )
        }
    }

    /**
     * Together with the three methods below, this reports each banner's display and click as a
     * pitch type: connect_pitch for the connect banner and accept_pitch for the upgrade banner.
     */
    override fun onConnectBannerShown(banner: ConnectBanner) {
        viewModel.dispatchAction(
            Actions.SurfacedUpgradePitch(
                Actions.SurfacedUpgradePitch.PitchType.connect_pitch
            )
        )
    }

    override fun onConnectBannerClicked(banner: ConnectBanner) {
        viewModel.dispatchAction(
            Actions.UpgradePitchClicked(
                Actions.UpgradePitchClicked.PitchType.connect_pitch
            )
        )
    }

    override fun onUpgradeBannerClicked(banner: UpgradeBanner) {
        viewModel.dispatchAction(
            Actions.UpgradePitchClicked(
                Actions.UpgradePitchClicked.PitchType.accept_pitch
            )
        )
    }

    override fun onUpgradeBannerShown(banner: UpgradeBanner) {
        viewModel.dispatchAction(
            Actions.SurfacedUpgradePitch(
                Actions.SurfacedUpgradePitch.PitchType.accept_pitch
            )
        )
    }

    override fun onProfileTapped(profile: ProfileId) {
        viewModel.dispatchAction(
            Actions.ProfileTapped(profile)
        )
    }

    /**
     * The return inside forEach leaves the whole function, so the first CurrentItemProvider
     * child's item is returned. With no such child the result is null.
     */
    private fun findCurrentItem(): AdapterItem? {
        childFragmentManager.fragments.filterIsInstance<CurrentItemProvider>().forEach {
            return it.getCurrentItem()
        }
        return null
    }

    /**
     * Every card action except Block turns straight into the matching view model action with the
     * same profile id. Decline also carries its reason.
     */
    override fun onStackCardAction(stackCardActions: StackCardActions) {
        when (stackCardActions) {
            is StackCardActions.Block -> {
                // Blocks once confirmed; a ticked report-misuse box also opens the report wizard.
                BlockDialogHelper.createBlockDialog(requireContext(), null, object : BlockConfirmListener {
                    private var reportMisuse = false
                    override fun onReportMisuseChecked(checked: Boolean) {
                        reportMisuse = checked
                    }

                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        viewModel.dispatchAction(Actions.Block(stackCardActions.profileId))
                        if (reportMisuse) viewModel.dispatchAction(Actions.ReportBlock(stackCardActions.profileId))
                    }
                }).show()
            }

            is StackCardActions.Connect -> {
                viewModel.dispatchAction(
                    Actions.Connect(
                        stackCardActions.profileId
                    )
                )
            }

            is StackCardActions.Decline -> {
                viewModel.dispatchAction(
                    Actions.Decline(
                        stackCardActions.profileId,
                        stackCardActions.reason
                    )
                )
            }

            is StackCardActions.Hide -> {
                viewModel.dispatchAction(
                    Actions.Hide(
                        stackCardActions.profileId
                    )
                )
            }

            is StackCardActions.Report -> {
                viewModel.dispatchAction(
                    Actions.Report(
                        stackCardActions.profileId
                    )
                )
            }

            is StackCardActions.Shortlist -> {
                viewModel.dispatchAction(
                    Actions.Shortlist(
                        stackCardActions.profileId
                    )
                )
            }

            is StackCardActions.Undo -> {
                viewModel.dispatchAction(
                    Actions.Undo(
                        stackCardActions.profileId
                    )
                )
            }
        }

    }

    /**
     * Builds a tooltip that stays put on outside touches, runs action on them instead, and closes
     * itself after 1500 ms or when its close button is tapped. The text and button are looked up
     * in the built content view with null-safe calls, so a layout without those ids shows an empty
     * tooltip rather than crashing.
     */
    @SuppressLint("Range")
    private fun showTooltip(anchorView: View, message: String, arrowRatio: Float, action: () -> Unit): Balloon {
        val context = anchorView.context

        val balloonBuilder = Balloon.Builder(context).apply {
            setArrowPosition(arrowRatio)
            setLayout(R.layout.tooltip_text_with_cross)
            setArrowOrientation(ArrowOrientation.TOP)
            setArrowDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_tooltip_arrow))
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.verification_popup_background))
            setArrowSize(20)
            setDismissWhenTouchOutside(false)
            setOnBalloonOutsideTouchListener { _, _ ->
                action()
            }

            setAutoDismissDuration(1500L)
        }

        // Build first
        val balloon = balloonBuilder.build()
        val txtMessageView = balloon.getContentView().findViewById<TextView>(R.id.txt_message)
        txtMessageView?.text = message
        // Setup cross button click
        val btnClose = balloon.getContentView().findViewById<ImageButton>(R.id.btn_close)
        btnClose?.setOnClickListener {
            balloon.dismiss()
        }

        // Show the tooltip at the anchor view with default offsets
        balloon.showAlignBottom(anchorView)

        return balloon
    }

    /**
     * Shows the no-result view and fills it with the matches texts. renderState calls this for
     * SwipeQueueEmpty.
     */
    override fun showNoResults() {
        binding.noResultCase.root.visibility = View.VISIBLE
        setupNoResults(ProfileTypeConstants.matches)
    }

    /**
     * Clears the application-wide first-no-recommendation flag once, on the first matches
     * no-result. The title and button text come from ProfileTypeMapper. The button casts the host
     * to MainActivity, so any other host activity throws a ClassCastException on click.
     */
    private fun setupNoResults(ptype: ProfileTypeConstants) {
        if (ptype === ProfileTypeConstants.matches && AppConstants.ISFIRSTNORECOMMENDATION) {
            AppConstants.ISFIRSTNORECOMMENDATION = false
        }
        val data = ProfileTypeMapper.getNoResultData(requireContext(), ptype)
        binding.noResultCase.txtTitle.text = data.labelText
        binding.noResultCase.btnAction.text = data.buttonText
        binding.noResultCase.btnAction.setOnClickListener {
            (activity as MainActivity).selectSubTab(AppConstants.SUBTAB.MORE_MATCHES)
        }

    }

    /**
     * Copies every entry of the map into the intent as a String extra with the same key, then
     * starts with request code 111.
     */
    private fun openReportMisuse(data: Map<String, String>) {
        val intent = Intent(context, ReportMisuseActivity::class.java)

        var keyPool = data.keys
        keyPool.forEach {
            intent.putExtra(it, data.get(it))
        }
        startActivityForResult(intent, 111)
    }

    /**
     * Three request codes are handled. For 111, the result extras become ReportMisuse, but only
     * when there are extras and the current item is a ProfileId; the result code is not checked.
     * For 122, only result code 123 counts. For 2026, only RESULT_OK with a stack action extra
     * counts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111) {
            val params = data.toMap()
            if (params.isNotEmpty()) {
                val item = findCurrentItem()
                if (item != null && item is ProfileId) {
                    viewModel.dispatchAction(
                        Actions.ReportMisuse(
                            item,
                            params
                        )
                    )
                }
            }
        } else if (requestCode == 122) {
            if (resultCode == 123) {
                viewModel.dispatchAction(
                    Actions.ReturnedFromDetail
                )
                notifyCardChildrenRefresh()
            }
        } else if (requestCode == 2026) {
            val stackAction = data?.getStringExtra("my_matches_stack_action")
            val success = resultCode == Activity.RESULT_OK

            // The extra must match an ACTIONS constant name exactly, because valueOf throws
            // IllegalArgumentException otherwise and the catch below drops it. A missing
            // profile_id becomes ProfileId(""), and the current item may be null.
            if (success && stackAction != null) {
                try {
                    val actionName = ACTIONS.valueOf(stackAction)
                    val mappedAction = ActionMapper.toActionType(actionName)
                    val profileId = data?.getStringExtra("profile_id") ?: ""
                    val item = findCurrentItem()
                    viewModel.dispatchAction(
                        Actions.ExternallyPerformedAction(
                            mappedAction,
                            ProfileId(profileId),
                            item
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    // Unknown action name; nothing to dispatch
                }
            }
        }
    }

    /**
     * Sends one cta-blocked event through the batch tracker. It carries the signed-in member id
     * from preferences, the target profile id, a fixed connect_clicked label, a fixed app version
     * and platform tag, and the page name from the given journey.
     */
    private fun trackCtaBlocked(profileId: String, eventJourney: EventJourney) {
        snowPlowBatchTracker.track(
            Schema.cta_blocked_tracking,
            CtaBlockedEvent(
                AppPreferenceHelper.getInstance(requireContext()).getMemberId(),
                profileId,
                "connect_clicked",
                "9.8.2",
                "native-android",
                eventJourney.pageName
            ).toJson()
        )
    }

    companion object
}
