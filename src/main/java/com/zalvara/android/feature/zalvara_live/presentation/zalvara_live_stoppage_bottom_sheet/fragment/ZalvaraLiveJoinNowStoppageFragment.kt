/*
 * Shows the join-now stoppage screen for a live event and turns button taps into analytics events
 * and intents for ShaadiLiveStoppageViewModel. Dependencies are injected in onCreate; setupViews
 * then wires the views, and observeLifecycle ties the view model to the view lifecycle. One-off
 * events come back through onEvent, which drives the progress dialog, errors and finishing.
 * Joining needs a permission grant: openLiveEvent asks for camera, microphone and phone-state
 * access and navigates only when the callback reports the matching request code. A local
 * notification trigger is built lazily, added to the process lifecycle and detached in onDestroy.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.justadeveloper96.notificationcreator.NotificationCreatorPool
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.preference.getGender
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveEventData
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.framework.ZalvaraLiveLocalNotificationTrigger
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageActions
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageType
import com.zalvara.android.ui.custom.CustomDimProgressDialog
import com.zalvara.android.ui.custom.rangeSeekBar.PixelUtil
import com.zalvara.android.ui.custom.scrolview.SimpleItemDividerDecorator
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import com.shaaditech.helpers.fragment.BaseFragment
import databinding.ShaadiLiveJoinNowStoppageBinding
import gradient.setGradientTextColor
import injection.DependencyGraph
import insets.applyWindowInsets
import javax.inject.Inject
import navigation.ShaadiLiveEventNavigator
import observer.LifecycleStateObserver
import fb.PermissionHelper
import recycler.bindItems
import renderer.ViewStateRenderer
import stoppage.ShaadiLiveStoppageEvent
import stoppage.ShaadiLiveStoppageIntent
import stoppage.ShaadiLiveStoppageState
import stoppage.ShaadiLiveStoppageViewModel

class ZalvaraLiveJoinNowStoppageFragment : BaseFragment<ShaadiLiveJoinNowStoppageBinding>(), ViewStateRenderer<ShaadiLiveStoppageState, ShaadiLiveStoppageEvent> {

    /**
     * Filled by injectDependencies in onCreate; the view model's factoryProducer reads it on first
     * access, so stoppageViewModel must not be touched before onCreate has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appPreferenceHelper: AppPreferenceHelper

    @Inject
    lateinit var notificationCreatorPool: NotificationCreatorPool

    /**
     * Used only after the permission request succeeds in openLiveEvent.
     */
    private val eventNavigator = ShaadiLiveEventNavigator()

    /**
     * The store comes from this fragment itself, so the view model lives as long as the fragment,
     * not the hosting activity.
     */
    private val stoppageViewModel: ShaadiLiveStoppageViewModel by createViewModelLazy(
        ShaadiLiveStoppageViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
        factoryProducer = { viewModelFactory }
    )

    /**
     * Holds the latest dialog from ShowLoading; it is null until the first one and is kept after
     * dismissal.
     */
    private var progressDialog: com.zalvara.android.ui.custom.CustomDimProgressDialog? = null

    private val permissionHelper by lazy {
        PermissionHelper(this)
    }

    /**
     * Lazy because requireActivity() throws until the fragment is attached. It is first built in
     * setupViews.
     */
    private val notificationTrigger by lazy {
        // It is handed the same view model instance this fragment uses, so both act on one shared
        // state.
        ZalvaraLiveLocalNotificationTrigger(
            activity = requireActivity(),
            zalvaraLiveStoppageViewmodel = stoppageViewModel,
            creatorPool = notificationCreatorPool
        )
    }

    override fun getLayoutId(): Int = R.layout.zalvara_live_join_now_stoppage
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs right after super.onCreate and before onViewCreated, because setupViews
        // reads appPreferenceHelper and the lazy view model; a lateinit field read earlier throws
        // UninitializedPropertyAccessException.
        injectDependencies()
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionHelper.release()
        notificationTrigger.detachActivity()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the system result so permissionHelper can call the callback registered in
        // openLiveEvent.
        permissionHelper.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // setupViews runs first so the view model has received StoppageShown and the load request
        // before observation starts.
        observeLifecycle()
    }

    override fun render(state: ShaadiLiveStoppageState) {
        TODO("Not yet implemented")
    }

    /**
     * Each event subtype is handled once here; every branch except ShowError acts on the dialog or
     * the activity.
     */
    override fun onEvent(event: ShaadiLiveStoppageEvent) {
        when (event) {
            is ShaadiLiveStoppageEvent.OpenLiveEvent -> {
                // The loading dialog is closed before the permission prompt appears.
                progressDialog?.dismiss()
                openLiveEvent(event)
            }
            is ShaadiLiveStoppageEvent.Finish -> {
                // Only NOT_INTERESTED shows the local notification first; a Finish with CLOSED,
                // for example, just ends the activity.
                if (event.action == ZalvaraLiveStoppageActions.NOT_INTERESTED) {
                    notificationTrigger.showJoinNowNotInterested()
                }
                // Does nothing if the fragment is no longer attached.
                activity?.finish()
            }
            is ShaadiLiveStoppageEvent.ShowError -> {
                showAlertPopup(
                    getString(R.string.dialog_error),
                    getString(R.string.something_went_wrong_error))
            }
            is ShaadiLiveStoppageEvent.ShowLoading -> {
                // Any earlier dialog is dismissed first, so two ShowLoading events in a row leave
                // only the newest one on screen.
                progressDialog?.dismiss()
                progressDialog = CustomDimProgressDialog(context).apply {
                    setCancelable(true)
                    show()
                }
            }
            is ShaadiLiveStoppageEvent.HideLoading -> {
                // A no-op if no dialog was ever shown.
                progressDialog?.dismiss()
            }
        }
    }

    private fun injectDependencies() {
        DependencyGraph.getComponent().inject(this)
    }

    private fun openLiveEvent(liveEventParams: ShaadiLiveStoppageEvent.OpenLiveEvent) {

        // The numeric event id is turned into a string for the navigation data.
        val data = ZalvaraLiveEventData(
            liveEventParams.eventId.toString(),
            liveEventParams.eventName,
            liveEventParams.eventDate
        )

        // The callback is set before the request below, so a grant is never reported without a
        // handler.
        permissionHelper.setPermissionCallback(object : PermissionHelper.PermissionCallback {
            override fun onPermissionGranted(requestCode: Int) {
                when (requestCode) {
                    // Only a result with the same code as the request below navigates; any other
                    // code is ignored.
                    12321 -> {
                        eventNavigator.navigate(
                            requireContext(),
                            data
                        )
                        // The hosting activity finishes after navigation starts, so back does not
                        // return to this stoppage.
                        requireActivity().finish()
                    }
                }
            }

            override fun onPermissionRejectedManyTimes(rejectedPerms: MutableList<String>, requestCode: Int) {

            }

        })

        // Camera, microphone and phone state are all needed before joining the live event
        permissionHelper.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE
            ),
            12321
        )
    }


    private fun observeLifecycle() {
        // Bound to viewLifecycleOwner, so observation follows the view's lifecycle rather than the
        // fragment's, which can outlive its view.
        LifecycleStateObserver(this, stoppageViewModel).observe(viewLifecycleOwner)
    }

    private fun setupViews() {
        // Order: record the impression, report StoppageShown to the view model, then ask it to
        // load event details.
        stoppageViewModel.trackEvent("zalvara_live_join_now_shown")
        stoppageViewModel.processIntent(
            ShaadiLiveStoppageIntent.StoppageShown(
                type = ZalvaraLiveStoppageType.JoinNow,
                actions = ZalvaraLiveStoppageActions.STOPPAGE_SHOWN
            )
        )
        stoppageViewModel.loadEventDetails(true)
        // This is the first access to notificationTrigger, so the lazy builds it here while the
        // fragment is attached and requireActivity succeeds.
        ProcessLifecycleOwner.get().lifecycle.addObserver(notificationTrigger)

        val binding = getBinding()

        // Keeps the top and bottom containers clear of the system bars.
        applyWindowInsets(binding.root,
                WindowInsetsApplier(binding)
        )

        // Close and not-interested send the same dismiss intent and differ only in the action
        // passed with it.
        binding.closeButton.setOnClickListener {
            stoppageViewModel.trackEvent("zalvara_live_join_now_stoppage_close_button_clicked")
            stoppageViewModel.processIntent(
                ShaadiLiveStoppageIntent.StoppageDismissed(
                    type = ZalvaraLiveStoppageType.JoinNow,
                    actions = ZalvaraLiveStoppageActions.CLOSED
                )
            )
        }

        binding.notInterestedButton.setOnClickListener {
            stoppageViewModel.trackEvent("zalvara_live_join_now_stoppage_not_interested_clicked")
            stoppageViewModel.processIntent(
                ShaadiLiveStoppageIntent.StoppageDismissed(
                    type = ZalvaraLiveStoppageType.JoinNow,
                    actions = ZalvaraLiveStoppageActions.NOT_INTERESTED
                )
            )
        }

        binding.rvBenefits.apply {
            // The divider spacing is 10 dp turned into pixels for the current screen density.
            val itemDecorator = SimpleItemDividerDecorator(
                PixelUtil.dpToPx(
                    requireContext(),
                    10
                ),
                false
            )
            addItemDecoration(itemDecorator)
            // Each entry of benefits becomes one row of zalvara_live_stoppage_item, filled by
            // BenefitBinder.
            bindItems(
                benefits,
                R.layout.zalvara_live_stoppage_item,
                BenefitBinder
            )
        }

        // Any gender other than FEMALE gets the man illustration.
        if (appPreferenceHelper.getGender() == GenderEnum.FEMALE) {
            binding.liveIllustration.setImageResource(R.drawable.ic_live_woman)
        } else {
            binding.liveIllustration.setImageResource(R.drawable.ic_live_man)
        }

        binding.eventLiveLabel.apply {
            // The live label's text is drawn with a gradient running from red_24 to pink_4.
            setGradientTextColor(this, R.color.red_24, R.color.pink_4, requireContext())
        }

        binding.joinNowButton.setOnClickListener {
            stoppageViewModel.trackEvent("zalvara_live_join_now_stoppage_join_now_btn_clicked")
            // Unlike the dismiss buttons, this intent carries no type or action.
            stoppageViewModel.processIntent(
                ShaadiLiveStoppageIntent.JoinNowClicked
            )
        }
    }

    companion object {
        /**
         * A fixed list of three entries; the rows appear in this order.
         */
        val benefits = listOf(
            "Live Event with your Matches",
            "5 Minute Video Meetings",
            "Free Entry \u2014 for a limited-time only!"
        )
    }
}
