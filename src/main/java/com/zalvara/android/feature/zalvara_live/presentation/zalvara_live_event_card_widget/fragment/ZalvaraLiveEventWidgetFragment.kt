/*
 * Shows one live-event card in a home-screen widget, driven by a listing view model shared with
 * the host activity. After injection in onViewCreated, the fragment passes itself to
 * LifecycleStateObserver as the ViewStateRenderer whose render takes widget states and whose
 * onEvent takes one-off widget events. render inflates a view stub lazily and binds the card.
 * onEvent opens activities, bottom sheets, a progress dialog or the permission flow. User choices
 * made in sheets and CTA handlers go back through viewModel.add. onResume starts widgetView and
 * onPause stops it, while onDestroyView releases progressDialog and ctaBinder.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_card_widget.fragment

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.odiashaadi.android.R
import com.zalvara.android.databinding.ZalvaraLiveEventCardBinding
import com.zalvara.android.databinding.ZalvaraLiveEventWidgetBinding
import com.zalvara.android.databinding.ViewZalvaraLiveEventCardWidgetBinding
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_listing.repository.model.ZalvaraLiveEventType
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_status.tracking.ZalvaraLiveEventCardReferrer
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_call_log.activity.ZalvaraLiveCallLogActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_cancel_confirm_bottomsheet.fragment.ZalvaraLiveCancelParticipationConfirmationBottomSheetFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_call_log.fragment.ZalvaraLiveEventCallLogData
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.activity.ZalvaraLiveMultiEventListingActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveEventData
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.viewmodel.IZalvaraLiveEventListingAction
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_onboarding.activity.ZalvaraLiveOnboardingActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_opt_in_bottomsheet.fragment.ZalvaraLiveOptInSuccessBottomSheetFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_past_reasons_submission_bottom_sheet.fragment.ZalvaraLivePastReasonsSubmissionBottomSheetFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_premium_pitch.fragment.ZalvaraLivePremiumPitchBottomSheetFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_widget.view.ZalvaraLiveWidgetView
import com.zalvara.android.ui.custom.CustomDimProgressDialog
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import com.zalvara.android.utils.text.CenteredImageSpan
import com.shaaditech.helpers.fragment.BaseFragment
import config.ShaadiLiveAccessChecker
import cta.ShaadiLiveCtaBinderProvider
import di.DependencyGraph
import eventcard.ShaadiLiveEventCardHandler
import eventinfo.ShaadiLiveEventTrackingInfo
import eventstate.ShaadiLiveEventCardState
import eventwidget.ShaadiLiveEventListingActions
import eventwidget.ShaadiLiveEventListingViewModel
import eventwidget.ShaadiLiveEventWidgetEvent
import eventwidget.ShaadiLiveEventWidgetState
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.ShaadiLiveEventNavigator
import observer.LifecycleStateObserver
import fb.PermissionHelper
import renderer.ViewStateRenderer
import snackbar.ShaadiLiveSnackbar
import tracking.ShaadiLiveTrackingEvent
import tracking.ShaadiLiveTrackingHelper
import widget.MyShaadiWidget

class ZalvaraLiveEventWidgetFragment :
    BaseFragment<ZalvaraLiveEventWidgetBinding>(),
    ViewStateRenderer<ShaadiLiveEventWidgetState, ShaadiLiveEventWidgetEvent>,
    MyShaadiWidget,
    ShaadiLiveEventCardHandler {

    /**
     * Used by activityViewModels, so the listing view model is scoped to the activity rather than
     * to this fragment; it must be injected before viewModel is first read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var zalvaraLiveTracking: ShaadiLiveTrackingHelper

    /**
     * Holds the dialog from the most recent ShowLoading, or null before the first one; HideLoading
     * and onDestroyView dismiss it but do not clear the field.
     */
    private var progressDialog: CustomDimProgressDialog? = null
    /**
     * Created on first use; onRequestPermissionsResult forwards to it so the callback set in
     * requestPermissionsAndStart can fire.
     */
    val permissionHelper: PermissionHelper by lazy { PermissionHelper(this) }
    override fun getTAG() = "ZalvaraLiveEventWidgetFragment"

    private val viewModel: ShaadiLiveEventListingViewModel by activityViewModels { factory }

    private val widgetView = ZalvaraLiveWidgetView()
    /**
     * The CTA binder provider is built over the same widgetView instance that onResume starts and
     * onPause stops.
     */
    private val ctaBinder = ShaadiLiveCtaBinderProvider(widgetView)
    private val eventNavigator = ShaadiLiveEventNavigator()

    override fun getLayoutResId() = R.layout.fragment_zalvara_live_event_card_widget_stub

    /**
     * Fills factory and zalvaraLiveTracking through dependency injection. It must run before
     * viewModel or zalvaraLiveTracking is first read, because both lateinit fields throw until
     * injected. onViewCreated calls it before observeViewModel for that reason.
     */
    private fun injectDependencies() {
        DependencyGraph.getComponent().inject(this)
    }

    /**
     * Reloads only when ShaadiLiveAccessChecker reports the feature enabled; start runs in a
     * coroutine of the fragment's lifecycleScope, which is cancelled when the fragment is
     * destroyed.
     */
    override fun onResume() {
        super.onResume()
        if (ShaadiLiveAccessChecker.isEnabled()) {
            viewModel.dispatch(ShaadiLiveEventListingActions.Load)
        }
        lifecycleScope.launch {
            widgetView.start()
        }
    }

    /**
     * Dismisses any open loading dialog and clears CTA bindings, which refer to views of the
     * layout being torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        progressDialog?.dismiss()
        ctaBinder.clear()
    }

    override fun onPause() {
        super.onPause()
        widgetView.stop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * injectDependencies must precede observeViewModel, because observeViewModel reads viewModel
     * and that needs the injected factory.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectDependencies()
        observeViewModel()
        // A cancel sheet the system recreated (rotation) lost its callback; confirming it still
        // cancels its event.
        (requireActivity().supportFragmentManager.findFragmentByTag("cancel_participation") as? ZalvaraLiveCancelParticipationConfirmationBottomSheetFragment)?.let { sheet ->
            sheet.confirmCallback = { viewModel.add(IZalvaraLiveEventListingAction.Actions.CancelParticipation(sheet.requireArguments().getInt("event_id"))) }
        }
    }

    /**
     * The event data is built before the request so the callback captures it. Each call replaces
     * the helper's callback, so only the latest StartEvent starts. The request code 12321 passed
     * below must equal the one checked in onPermissionGranted. Repeated rejection does nothing.
     */
    private fun requestPermissionsAndStart(event: ShaadiLiveEventWidgetEvent.StartEvent) {
        val data = ZalvaraLiveEventData(
            event.eventId.toString(),
            event.eventTimestamp,
            event.eventStartTimeEpochSeconds
        )
        permissionHelper.setCallback(object : PermissionHelper.PermissionCallback {
            override fun onPermissionGranted(requestCode: Int) {
                if (requestCode == 12321) {
                    eventNavigator.startEvent(requireContext(), data)
                }
            }

            override fun onPermissionRejectedManyTimes(rejectedPerms: MutableList<String>, requestCode: Int) { }
        })
        permissionHelper.requestPermissions(
            arrayOf(CAMERA, RECORD_AUDIO, READ_PHONE_STATE),
            12321
        )
    }

    /**
     * GenderEnum.MALE plays the widget_female animation; every other value plays the widget_male
     * one.
     */
    private fun setAnimationForGender(cardBinding: ViewZalvaraLiveEventCardWidgetBinding, gender: GenderEnum) {
        cardBinding.widgetAnimation.setAnimation(
            if (gender == GenderEnum.MALE) {
                R.raw.zalvara_live_widget_female
            } else {
                R.raw.zalvara_live_widget_male
            }
        )
        cardBinding.widgetAnimation.playAnimation()
    }

    /**
     * The stub must already be inflated, since its binding is cast directly; the view-more link
     * first tracks the click, then opens the multi-event listing.
     */
    private fun bindEventCard(state: ShaadiLiveEventWidgetState.Visible) {
        val cardBinding = dataBinding.eventCardStub.binding as ViewZalvaraLiveEventCardWidgetBinding
        val eventState = state.eventState
        setAnimationForGender(cardBinding, state.gender)
        cardBinding.viewMoreEvents.setOnClickListener {
            zalvaraLiveTracking.track(ShaadiLiveTrackingEvent.Click("myshaadi_shaadilive_widget_view_more_events_click"))
            context?.startActivity(Intent(context, ZalvaraLiveMultiEventListingActivity::class.java))
        }
        bindEventDetails(cardBinding, eventState)
    }

    /**
     * Copies the event fields into one ZalvaraLiveEventCallLogData extra tagged with the
     * MY_ZALVARA_WIDGET referrer, then plays a slide-in-from-right transition.
     */
    private fun openCallLog(event: ShaadiLiveEventWidgetEvent.ShowCallLog) {
        val eventState = event.eventState
        val intent = Intent(context, ZalvaraLiveCallLogActivity::class.java)
        intent.putExtra(
            "ZalvaraLiveEventCallLogData",
            ZalvaraLiveEventCallLogData(
                eventState.eventId,
                eventState.eventName,
                eventState.profileImageUrl,
                eventState.eventDate,
                eventState.eventEndsAt,
                eventState.eventStartsAt,
                ZalvaraLiveEventCardReferrer.MY_ZALVARA_WIDGET
            )
        )
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_in_right_default, R.anim.anim_stay)
    }

    /**
     * The layout is toggled first, so isExpanded already reflects the new state when the arrow is
     * picked. The two trailing spaces let the last character be replaced by the arrow image while
     * the other keeps a gap. For "Meet", the text is "Meet  " (length 6), and the span covers 5 to
     * 6. If the drawable is null, the text shows without an arrow.
     */
    private fun updateDescription(eventCard: ZalvaraLiveEventCardBinding, description: String, toggle: Boolean) {
        if (toggle) eventCard.descriptionLayout.toggle(true)

        val string = SpannableString("$description  ")
        ContextCompat.getDrawable(requireContext(), if (eventCard.descriptionLayout.isExpanded) R.drawable.ic_arrow_up_rounded else R.drawable.ic_arrow_down_rounded)?.let {
            string.setSpan(
                CenteredImageSpan(it, -4),
                string.length - 1,
                string.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        eventCard.eventDescription.text = string
    }

    /**
     * The CTA binder is chosen per state by ctaBinder.binderFor. %02d pads the count to two
     * digits: 5 becomes "05", while 12 and 123 stay as they are. The description click listener
     * captures this eventState and is replaced on every bind.
     */
    private fun bindEventDetails(cardBinding: ViewZalvaraLiveEventCardWidgetBinding, eventState: ShaadiLiveEventCardState) {
        ctaBinder.binderFor(eventState).bind(cardBinding.eventCard.zalvaraLiveCtaManager, eventState)
        cardBinding.eventCard.freeTicketBanner.visibility = if (eventState.hasFreeTicket) View.VISIBLE else View.GONE
        cardBinding.eventCard.eventDateView.setDate(eventState.date)
        cardBinding.eventCard.eventTitle.text = eventState.title
        cardBinding.eventCard.eventCount.text = String.format("%02d", eventState.count)
        cardBinding.eventCard.eventCountLabel.text = eventState.countLabel
        cardBinding.eventCard.eventTiming.text = eventState.timing
        updateDescription(cardBinding.eventCard, eventState.description, false)
        cardBinding.eventCard.eventDescription.setOnClickListener {
            val eventCard = cardBinding.eventCard
            updateDescription(eventCard, eventState.description, true)
        }
    }

    /**
     * Hidden only hides the root. For Visible, the inflate listener shows the root and binds the
     * card on the first inflate; once inflated, the else branch shows the root again and binds
     * directly.
     */
    override fun render(state: ShaadiLiveEventWidgetState) {
        when (state) {
            ShaadiLiveEventWidgetState.Hidden -> dataBinding.root.visibility = View.GONE
            is ShaadiLiveEventWidgetState.Visible -> {
                // The listener is reset on every Visible state, so a later inflate binds the
                // newest state rather than an older one.
                dataBinding.eventCardStub.setOnInflateListener { stub, view ->
                    dataBinding.root.visibility = View.VISIBLE
                    bindEventCard(state)
                }
                if (!dataBinding.eventCardStub.isInflated) {
                    // viewStub is nullable once used; inflating triggers the listener above, which
                    // shows the root and binds.
                    dataBinding.eventCardStub.viewStub?.inflate()
                } else {
                    dataBinding.root.visibility = View.VISIBLE
                    bindEventCard(state)
                }
            }
            else -> Unit
        }
    }

    /**
     * Adds nothing, delegating to the ShaadiLiveEventCardHandler implementation with
     * viewModel::add as the action sink.
     */
    override fun handleEventActions(
        context: Context,
        trackingInfo: ShaadiLiveEventTrackingInfo,
        eventState: ShaadiLiveEventCardState,
        onAction: (IZalvaraLiveEventListingAction.Actions) -> Unit
    ) {
        super.handleEventActions(context, trackingInfo, eventState, onAction)
    }

    /**
     * Events whose handlers need a context are dropped when the fragment is detached and context
     * is null; unlisted events are ignored.
     */
    override fun onEvent(event: ShaadiLiveEventWidgetEvent) {
        when (event) {
            is ShaadiLiveEventWidgetEvent.ShowCallLog -> openCallLog(event)

            is ShaadiLiveEventWidgetEvent.ShowPastReasons -> {
                val fragment = ZalvaraLivePastReasonsSubmissionBottomSheetFragment.newInstance(
                    event.eventState.eventId,
                    ZalvaraLiveEventCardReferrer.MY_ZALVARA_WIDGET
                ) {
                    // Once reasons are submitted, the view model is told to switch the listing to
                    // completed events.
                    viewModel.add(IZalvaraLiveEventListingAction.Actions.SetEventType(ZalvaraLiveEventType.Completed))
                }
                // This uses commit, while the premium pitch and opt-in sheets use
                // commitAllowingStateLoss, which permits adding them after state is saved at the
                // cost of losing them on restore.
                childFragmentManager.beginTransaction()
                    .add(fragment, "ZalvaraLivePastReasonsSubmission")
                    .commit()
            }

            // Dismisses any earlier dialog so that only one stays on screen, then keeps a
            // reference to the new one for HideLoading.
            ShaadiLiveEventWidgetEvent.ShowLoading -> {
                progressDialog?.dismiss()
                val dialog = CustomDimProgressDialog(context)
                dialog.setCancelable(true)
                dialog.show()
                progressDialog = dialog
            }

            is ShaadiLiveEventWidgetEvent.HideLoading -> {
                progressDialog?.dismiss()
            }

            is ShaadiLiveEventWidgetEvent.ShowActions -> {
                context?.let {
                    handleEventActions(it, event.trackingInfo, event.eventState, viewModel::add)
                }
            }

            is ShaadiLiveEventWidgetEvent.ShowSnackbar -> {
                context?.let { ShaadiLiveSnackbar.show(it, event.message, R.color.green_9) }
            }

            is ShaadiLiveEventWidgetEvent.ShowPremiumPitch -> {
                // The upgrade click sends back the event's id, type and CTA type, so the view
                // model can act on the event that raised the pitch.
                childFragmentManager.beginTransaction()
                    .add(
                        ZalvaraLivePremiumPitchBottomSheetFragment.newInstance(
                            "zalvara_live_premium_pitch"
                        ) {
                            viewModel.add(
                                IZalvaraLiveEventListingAction.Actions.PremiumPitchUpgradeClick(
                                    "zalvara_live_premium_pitch_upgrade_now_clicked",
                                    event.eventState.eventId,
                                    event.eventState.eventType,
                                    event.eventState.ctaType
                                )
                            )
                        },
                        "zalvara_live_premium_pitch"
                    )
                    .commitAllowingStateLoss()
            }

            ShaadiLiveEventWidgetEvent.ShowOptInSuccess -> {
                childFragmentManager.beginTransaction()
                    .add(ZalvaraLiveOptInSuccessBottomSheetFragment(), "participation_success")
                    .commitAllowingStateLoss()
            }

            is ShaadiLiveEventWidgetEvent.OpenUrl -> {
                // Opens the URL with any app that handles ACTION_VIEW for it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                context?.startActivity(intent)
            }

            is ShaadiLiveEventWidgetEvent.StartEvent -> {
                requestPermissionsAndStart(event)
            }

            is ShaadiLiveEventWidgetEvent.OpenOnboarding -> {
                // Passes the event id and timestamp as extras named event_id and event_timestamp.
                context?.let {
                    val intent = Intent(context, ZalvaraLiveOnboardingActivity::class.java)
                    intent.putExtra("event_id", event.eventId)
                    intent.putExtra("event_timestamp", event.eventTimestamp)
                    it.startActivity(intent)
                }
            }

            else -> Unit
        }
    }

    /**
     * Observation is bound to viewLifecycleOwner, so it ends with the view. Load is dispatched at
     * once; on first display, onResume dispatches Load again when access is enabled.
     */
    fun observeViewModel() {
        LifecycleStateObserver(this, viewModel).observe(viewLifecycleOwner)
        viewModel.dispatch(ShaadiLiveEventListingActions.Load)
    }

    companion object
}
