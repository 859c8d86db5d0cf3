/*
 * Shows a full-screen FYI prompt for a live event and sends the viewer's choice to a view model.
 * onCreate injects dependencies. onViewCreated builds the screen in setupView and then starts
 * observing view-model events. Each button click records an analytics event and dispatches an FYI
 * Action intent. onEvent handles the replies: a chosen action fires a local notification through
 * the trigger and finishes the activity, while loading and error events drive a single progress
 * dialog or an alert.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.preference.gender
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.framework.ZalvaraLiveLocalNotificationTrigger
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageActions
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageType
import com.zalvara.android.ui.custom.CustomDimProgressDialog
import com.zalvara.android.ui.custom.rangeSeekBar.PixelUtil
import com.zalvara.android.ui.custom.scrolview.SimpleItemDividerDecorator
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import com.shaaditech.helpers.fragment.BaseFragment
import fx.applyTextColors
import gx.ZalvaraLiveStoppageEvent
import gx.ZalvaraLiveStoppageIntent
import gx.ZalvaraLiveStoppageState
import gx.ZalvaraLiveStoppageViewModel
import ic.bind
import javax.inject.Inject
import p50.doOnApplyWindowInsets
import wh.ZalvaraLiveFyiStoppageBinding
import xh.DependencyGraph
import uf0.ViewStateRenderer
import vf0.LifecycleStateObserver

class ZalvaraLiveFYIStoppageFragment :
    BaseFragment<ZalvaraLiveFyiStoppageBinding>(),
    ViewStateRenderer<ZalvaraLiveStoppageState, ZalvaraLiveStoppageEvent> {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appPreferenceHelper: AppPreferenceHelper

    @Inject
    lateinit var notificationCreatorPool: com.justadeveloper96.notificationcreator.NotificationCreatorPool

    /**
     * The factory lambda reads viewModelFactory when viewModel is first used, so inject() in
     * onCreate must run before setupView touches it.
     */
    private val viewModel: ZalvaraLiveStoppageViewModel by viewModels { viewModelFactory }

    private var progressDialog: CustomDimProgressDialog? = null
    /**
     * Read once from the fragment arguments. It is null when there are no arguments or the key is
     * absent.
     */
    private val eventStartTime: String? by lazy { arguments?.getString("EVENT_START_TIME") }
    override fun getLayoutId(): Int = R.layout.zalvara_live_fyi_stoppage

    /**
     * Built on first access, which is normally in setupView. It needs the fragment attached to an
     * activity, because requireActivity throws otherwise.
     */
    private val localNotificationTrigger: ZalvaraLiveLocalNotificationTrigger by lazy {
        ZalvaraLiveLocalNotificationTrigger(
            requireActivity(),
            viewModel,
            notificationCreatorPool
        )
    }

    private fun inject() {
        DependencyGraph.initialize().inject(fragment = this)
    }

    private fun observeEvents() {
        // Passes this fragment as the renderer, so events from the view model reach onEvent.
        // Observation is tied to the view lifecycle, not the fragment lifecycle.
        val observer = LifecycleStateObserver(fragment = this, viewModel = viewModel)
        observer.observe(lifecycleOwner = this.viewLifecycleOwner)
    }

    /**
     * The View parameter is unused, but it lets the method be passed as a click listener
     * reference. If the view model answers with ActionSelected carrying CLOSED, onEvent shows no
     * notification and only finishes the activity.
     */
    private fun onCloseClicked(view: View) {
        viewModel.trackEvent("zalvara_live_fyi_stoppage_close_button_clicked")
        viewModel.dispatch(
            action = ZalvaraLiveStoppageIntent.Action(
                zalvaraLiveStoppageType = ZalvaraLiveStoppageType.FYI,
                actions = ZalvaraLiveStoppageActions.CLOSED
            )
        )
    }

    /**
     * Follows the same pattern as the close handler. A NOT_INTERESTED reply leads onEvent to show
     * the not-interested notification before finishing.
     */
    private fun onNotInterestedClicked(view: View) {
        viewModel.trackEvent("zalvara_live_fyi_stoppage_not_interested_clicked")
        viewModel.dispatch(
            action = ZalvaraLiveStoppageIntent.Action(
                zalvaraLiveStoppageType = ZalvaraLiveStoppageType.FYI,
                actions = ZalvaraLiveStoppageActions.NOT_INTERESTED
            )
        )
    }

    /**
     * An INTERESTED reply leads onEvent to show the confirmation notification before finishing.
     */
    private fun onInterestedClicked(view: View) {
        viewModel.trackEvent("zalvara_live_fyi_stoppage_confimation_btn_clicked")
        viewModel.dispatch(
            action = ZalvaraLiveStoppageIntent.Action(
                zalvaraLiveStoppageType = ZalvaraLiveStoppageType.FYI,
                actions = ZalvaraLiveStoppageActions.INTERESTED
            )
        )
    }

    /**
     * Runs from onViewCreated. It reports that the prompt was shown, registers the notification
     * trigger and then wires up the views.
     */
    fun setupView() {
        viewModel.trackEvent("zalvara_live_fyi_shown")
        viewModel.dispatch(
            action = ZalvaraLiveStoppageIntent.ShowStoppage(
                zalvaraLiveStoppageType = ZalvaraLiveStoppageType.FYI,
                actions = ZalvaraLiveStoppageActions.STOPPAGE_SHOWN
            )
        )
        viewModel.updateState(closeStoppage = true)
        // The trigger is registered on the whole app process lifecycle, so it keeps receiving
        // lifecycle callbacks beyond this fragment's own lifecycle.
        ProcessLifecycleOwner.get().lifecycle.addObserver(localNotificationTrigger)

        binding.run {
            imageViewClose.setOnClickListener(::onCloseClicked)
            buttonNI.setOnClickListener(::onNotInterestedClicked)
            // The start time fills the format argument. A null value is formatted as the text
            // "null".
            eventLiveLabel.text =
                requireContext().getString(R.string.zalvara_live_fyi_event_status_text, eventStartTime)
            eventLiveLabel.applyTextColors(
                placeholderColor = R.color.red_24,
                textColor = R.color.pink_4,
                context = requireContext()
            )
            buttonInterested.setOnClickListener(::onInterestedClicked)
            // Status-bar height goes to the top of the app bar and navigation-bar height to the
            // bottom of linearLayout. setPadding overwrites all four sides, so any other padding
            // on these views becomes zero.
            root.doOnApplyWindowInsets { _, insets, _ ->
                val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                linearLayout.setPadding(0, 0, 0, bottomInset)
                appBarLayout.setPadding(0, topInset, 0, 0)
            }
            // The divider size is given as 10dp and converted to pixels for the current screen.
            rvBenefits.addItemDecoration(
                SimpleItemDividerDecorator(
                    PixelUtil.dpToPx(requireContext(), 10),
                    false,
                )
            )
            // Only FEMALE selects the women image. Any other value falls to the else branch and
            // shows the man image.
            when (appPreferenceHelper.gender) {
                GenderEnum.FEMALE -> imageViewMan.setImageResource(R.drawable.zalvara_live_women)
                else -> imageViewMan.setImageResource(R.drawable.zalvara_live_man)
            }
            // Reuses the benefits list held by ZalvaraLiveJoinNowStoppageFragment. Every row shows
            // its own text with the same checked icon.
            rvBenefits.bind(
                ZalvaraLiveJoinNowStoppageFragment.benefits,
                R.layout.zalvara_live_stoppage_item
            ) { item: String ->
                findViewById<TextView>(R.id.textView_benefit_description).text = item

                findViewById<ImageView>(R.id.imageView_benefit_icon)
                    .setImageResource(R.drawable.ic_checked)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before onViewCreated, so the injected fields are set when setupView
        // reads them.
        this.inject()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the trigger's detachActivity. Reading the lazy property here builds the trigger if
        // setupView never ran.
        localNotificationTrigger.detachActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupView()
        this.observeEvents()
    }

    override fun render(state: ZalvaraLiveStoppageState) {
        TODO("Not yet implemented")
    }

    override fun onEvent(event: ZalvaraLiveStoppageEvent) {
        // Event kinds not listed here are ignored.
        when (event) {
            is ZalvaraLiveStoppageEvent.ActionSelected -> {
                when (event.actions) {
                    ZalvaraLiveStoppageActions.INTERESTED -> {
                        localNotificationTrigger.showFyiConfirmation()
                    }
                    ZalvaraLiveStoppageActions.NOT_INTERESTED -> {
                        localNotificationTrigger.showFyiNotInterested()
                    }
                    else -> {}
                }
                // Runs for every selected action, including ones with no notification. It comes
                // after the notification call, so the trigger still has its activity when it
                // fires.
                activity?.finish()
            }
            is ZalvaraLiveStoppageEvent.Error -> {
                // Every error shows the same generic message; the event's contents are not read.
                showAlertPopup(
                    getString(R.string.dialog_error),
                    getString(R.string.something_went_wrong_error)
                )
            }
            is ZalvaraLiveStoppageEvent.Loading -> {
                // Dismisses any earlier dialog before making a new one. For example, two Loading
                // events in a row leave only the second dialog on screen.
                if (progressDialog != null) progressDialog?.dismiss()
                progressDialog = CustomDimProgressDialog(context)
                // Lets the user close the dialog with back, which does not cancel the underlying
                // work.
                progressDialog?.setCancelable(true)
                progressDialog?.show()
            }
            is ZalvaraLiveStoppageEvent.HideLoading -> {
                // Does nothing before the first Loading event. The dialog reference is kept after
                // dismissal.
                if (progressDialog != null) progressDialog?.dismiss()
            }
            else -> {}
        }
    }
}
