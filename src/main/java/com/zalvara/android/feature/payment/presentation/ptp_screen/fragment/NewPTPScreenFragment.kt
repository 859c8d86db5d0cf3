/*
 * Shows a pending order (PTP) screen where the user can pay, cancel with a reason, or dial their
 * sales advisor. onCreate injects dependencies and starts a timing measurement. onViewCreated
 * hands the fragment and its view model to LifecycleStateObserver, scoped to the view lifecycle.
 * render and onEvent are the ViewStateRenderer callbacks: render fills the views from a state and
 * closes the timing, while onEvent handles loading, cancel results and load errors. Pay Now
 * forwards order fields to PaymentModesActivity. Cancel opens a dialog whose chosen reason goes to
 * viewModel.cancelOrder, and the outcome comes back as a CancelOrderResult event.
 */
package com.zalvara.android.feature.payment.presentation.ptp_screen.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.odiashaadi.android.R
import com.zalvara.android.data.network.soa_api.payment.PtpResponseData
import com.zalvara.android.ui.payment.pp2_modes.PaymentModesActivity
import com.zalvara.android.ui.payment.pptracking.PPEventType
import com.zalvara.android.utils.ZalvaraUtils
import com.shaaditech.helpers.fragment.BaseFragment

import javax.inject.Inject

import paymenttracking.PaymentTimingEvent
import paymenttracking.PaymentTimingStage
import paymenttracking.PaymentTimingTracker
import paymenttracking.PaymentTimingTrackerProvider

import paymentflow.PaymentFlowEvent
import paymentflow.PaymentFlowTracker

import viewstate.ViewStateRenderer
import lifecycleobserver.LifecycleStateObserver
import di.DependencyGraph

import adapterdsl.withItems
import unnamed.span

import ptpscreen.CancelOrderResult
import ptpscreen.LoadingError
import ptpscreen.NewPtpEvent
import ptpscreen.NewPtpViewModel
import ptpscreen.NewPtpViewState
import ptpscreen.OrderSummaryEntry
import ptpscreen.ShowLoading

import bindings.FragmentNewPtpScreenBinding

class NewPTPScreenFragment : BaseFragment<FragmentNewPtpScreenBinding>(), ViewStateRenderer<NewPtpViewState, NewPtpEvent> {

    /**
     * Optional host callback run after a cancel result instead of finishing the activity;
     * onDestroy clears it so the fragment stops holding the host's lambda.
     */
    private var onCloseAction: (() -> Unit)? = null

    private val tracker: PaymentTimingTracker by lazy { PaymentTimingTrackerProvider.getInstance().getTracker() }
    /**
     * Falls back to an empty string when the argument is missing; the value is sent with both the
     * flow tracking event and the pay intent.
     */
    private val source: String by lazy { arguments?.getString("source") ?: "" }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var paymentFlowTracker: PaymentFlowTracker
    /**
     * Only ever makes the later link visible; false leaves its visibility as the layout defines
     * it.
     */
    private val showLaterButton: Boolean by lazy {
        arguments?.getBoolean("show_later_button") ?: false
    }

    /**
     * The factory must be injected before this is first read; onCreate injects, and the first read
     * is in onViewCreated through bindEventStream.
     */
    val viewModel: NewPtpViewModel by viewModels { viewModelFactory }

    override fun getTAG(): String = "NewPTPScreenFragment"

    override fun getLayoutId(): Int = R.layout.fragment_new_ptp_screen

    companion object {
        /**
         * The bundle keys must match the ones read by the lazy source and showLaterButton
         * properties.
         */
        fun newInstance(source: String, showLaterButton: Boolean) = NewPTPScreenFragment()
            .apply {
                arguments = bundleOf(
                    "source" to source,
                    "show_later_button" to showLaterButton
                )
            }
    }

    fun setCloseAction(action: (() -> Unit)?) {
        onCloseAction = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before anything reads viewModelFactory or paymentFlowTracker, which are lateinit
        // and would throw if read earlier.
        injectDependencies()
        // Start mark paired with the EventEnd sent from render.
        tracker.track(PaymentTimingEvent.Timing(PaymentTimingStage.PtpScreenCreated, PPEventType.EventStart))
    }

    override fun onDestroy() {
        onCloseAction = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEventStream()
    }


    override fun render(state: NewPtpViewState) {
        // Hides the spinner that a ShowLoading event made visible.
        setProgressVisible(false)
        renderState(state)
        binding.newPTPScreenParent.visibility = View.VISIBLE
        if (showLaterButton) binding.laterTextView.visibility = View.VISIBLE
        // Sent on every render, not only the first, so each new state records another end mark.
        tracker.track(PaymentTimingEvent.Timing(PaymentTimingStage.PtpScreenRendered, PPEventType.EventEnd))
        // The payment flow event needs the order's currency, so it is skipped while ptpData is
        // null and repeated on each render that has data.
        state.ptpData?.let {
            paymentFlowTracker.trackPaymentFlow(PaymentFlowEvent(source, it.currency))
        }
    }

    override fun onEvent(event: NewPtpEvent) {
        when (event) {
            is ShowLoading -> setProgressVisible(true)
            is CancelOrderResult -> {
                // A non-null callback returns Unit, so finish() runs only when no callback is set;
                // the try-again toast follows when the cancel response is null.
                onCloseAction?.invoke() ?: requireActivity().finish()
                if (event.response == null) Toast.makeText(requireActivity(), R.string.try_again, Toast.LENGTH_SHORT).show()
            }
            // LoadingError is matched by equality rather than by type.
            LoadingError ->  Toast.makeText(requireActivity(), resources.getString(R.string.txt_error_loading_page), Toast.LENGTH_SHORT).show()
        }
    }

    private fun renderState(state: NewPtpViewState) {
        // May be null; the click handlers below capture this value, so they use the order from the
        // latest render.
        val order = state.ptpData

        (view?.findViewById<View>(com.zalvara.android.R.id.laterTextView) as TextView)
            .setOnClickListener {
                // Finishes the host activity directly, without going through onCloseAction.
                activity?.finish()
            }
        // The savings badge and its background are shown or hidden together, depending on whether
        // savingsText is present.
        if (state.orderSummary.savingsText != null) {
            binding.tvSave.text =  state.orderSummary.savingsText
            binding.saveBackground.visibility = View.VISIBLE
            binding.tvSave.visibility = View.VISIBLE
        }else{
            binding.tvSave.visibility = View.GONE
            binding.saveBackground.visibility = View.GONE
        }
        binding.advisorTextView.text = getString(
            R.string.order_placed_by_your_sales_advisor,
            formatAdvisorName(order?.advisor_name)
        )
        binding.callAdvisorButton.setOnClickListener {
            context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", order?.advisor_number, null)))
        }
        // Each summary item is bound to new_ptp_item_entry only when it is an OrderSummaryEntry,
        // which makes the cast inside the binder hold.
        binding.orderSummaryRecyclerView.withItems(state.orderSummary.items)
            .map(
                R.layout.new_ptp_item_entry,
                { item, _ -> item is OrderSummaryEntry }
            ) { item ->
                item as OrderSummaryEntry
                findViewById<TextView>(R.id.itemDescriptionTextView).text = item.description
                findViewById<TextView>(R.id.itemValueTextView).text = span {
                    // Highlighted values are drawn in green_9, the rest in grey_19.
                    if (item.isHighlighted) {
                        foregroundColor(ContextCompat.getColor(context, R.color.green_9)) {
                            append(item.value)
                        }
                    } else {
                        foregroundColor(ContextCompat.getColor(context, R.color.grey_19)) {
                            append(item.value)
                        }
                    }
                }.build()
            }
        binding.totalAmountLayout.findViewById<TextView>(R.id.totalAmountTextView).text = state.orderSummary.total.label
        binding.totalAmountLayout.findViewById<TextView>(R.id.totalAmountValueTextView).text = state.orderSummary.total.amount
        binding.payNowButton.setOnClickListener {
            val intent = Intent(activity, PaymentModesActivity::class.java)
            intent.putExtra("responseOrderid", order?.record_id.toString())
            intent.putExtra("productcode", order?.product_code)
            intent.putExtra("discountcode", order?.discount_code)
            intent.putExtra("source", source)
            intent.putExtra("is_ptp", true)
            intent.putExtra("refundTooltip", getString(R.string.match_guarantee_description2))
            intent.putExtra("currency", order?.currency)
            // The string from getFormattedCurrency is joined directly to the amount with no
            // separator in between.
            intent.putExtra("totalAmount", ZalvaraUtils.getFormattedCurrency(order?.currency) + order?.total_amount.toString())
            startActivity(intent)
        }
        binding.cancelOrderButton.setOnClickListener {
            showCancelOrderDialog(order)
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // First name followed by the initial of the second word, e.g. "John D"
    private fun formatAdvisorName(name: String?): String {
        // A null name gives an empty string.
        if (name == null) return ""
        // Example: "Ann Lee" gives "Ann L". A single word "Ann" gives "Ann " with a trailing
        // space. A double space, as in "Ann  Lee", splits into ["Ann","","Lee"], so the initial is
        // empty and the result is "Ann ".
        val parts = name.trim().split(" ")
        val first = parts.getOrElse(0) { "" }
        val second = parts.getOrElse(1) { "" }
        return "$first ${second.firstOrNull() ?: ""}"
    }


    private fun injectDependencies() {
        DependencyGraph.getComponent().inject(this)
    }

    private fun bindEventStream() {
        LifecycleStateObserver(this, viewModel).observe(viewLifecycleOwner)
    }

    private fun showCancelOrderDialog(data: PtpResponseData?) {
        // Uses a style-specific builder; the layout supplies the dialog content.
        val builder = AlertDialog.Builder(
            context,
            R.style.NewPTPDialogShadowStyle
        )
        val inflater = requireActivity().layoutInflater
        // Inflated with no parent; setView attaches it to the dialog.
        val view = inflater.inflate(R.layout.new_ptp_cancel_order_dialog, null)
        builder.setView(view)
        val dialog = builder.create()
        val confirmCancelButton = view.findViewById<Button>(R.id.yesCancelButton)
        val radioGroup = view.findViewById<RadioGroup>(R.id.newPTPPageRadioGroup)
        val cancelButton = view.findViewById<Button>(R.id.noIStayButton)
        val errorMessage = view.findViewById<TextView>(R.id.errorTextView)

        confirmCancelButton.setOnClickListener{
            // A reason is required. Without a checked button the error text is shown and the
            // dialog stays open.
            val checkedId: Int = radioGroup.checkedRadioButtonId
            if (checkedId != View.NO_ID) {
                val radioSelected = view.findViewById<RadioButton>(checkedId)
                submitCancelReason(radioSelected.text.toString(), data)
                dialog.dismiss()
            } else {
                errorMessage.visibility = View.VISIBLE
            }
        }

        // Casts every child of the group to RadioButton. The checked one gets the medium font and
        // the others the regular one, and any earlier error is cleared.
        radioGroup.setOnCheckedChangeListener { group, checkedIdRadio ->
            val count = group.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val rb = group.getChildAt(i) as RadioButton
                    if (rb.id == checkedIdRadio) {
                        rb.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    } else {
                        rb.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                    }
                }
            }
            // Changes the confirm button's colour once any reason is picked.
            confirmCancelButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_3))
            errorMessage.visibility = View.GONE
        }

        cancelButton.setOnClickListener{
            dialog.dismiss()
        }

        // A transparent window background lets the inflated layout's own background and shadow
        // style show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun submitCancelReason(reason: String, data: PtpResponseData?) {
        // The order id is sent as the string form of record_id.
        viewModel.cancelOrder(reason, data?.record_id.toString())
    }
}
