/*
 * Bottom sheet that pitches a premium upgrade. The caller's source string travels in the
 * arguments, while the payment callback is stored as a field. Upgrade dismisses the sheet, runs
 * paymentPageCallback and then opens the payment page tagged with that source. Close only
 * dismisses.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_premium_pitch.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.odiashaadi.android.R
import databinding.FragmentShaadiLivePremiumPitchBinding
import com.zalvara.android.model.PaymentReferralModel
import com.zalvara.android.utils.ZalvaraUtils
import com.shaaditech.helpers.fragment.BaseBottomSheetDialogFragment

class ZalvaraLivePremiumPitchBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentShaadiLivePremiumPitchBinding>() {

    companion object Factory {
        /**
         * Delegates to create, so the two factories build identical sheets.
         */
        fun newInstance(source: String, onPaymentPageOpened: () -> Unit) = create(source, onPaymentPageOpened)

        fun create(source: String,onPaymentPageOpened: () -> Unit): ZalvaraLivePremiumPitchBottomSheetFragment {
            return ZalvaraLivePremiumPitchBottomSheetFragment()
                .apply {
                    // The callback is held as a field, not in the arguments bundle, and stays
                    // NoOpAction unless a factory sets it.
                    paymentPageCallback =  onPaymentPageOpened
                    arguments = bundleOf(
                        ArgumentsKeys.SOURCE to source
                    )
                }
        }

    }

    private object ArgumentsKeys {
        const val SOURCE = "source"
    }

    override fun getLayoutId() = R.layout.fragment_zalvara_live_premium_pitch

    private inner class SourceProvider : () -> String {
        override fun invoke(): String {
            // Falls back to "zalvara_live" when the arguments are missing or lack the key, for
            // example when the sheet is built directly.
            return arguments
                ?.getString(ArgumentsKeys.SOURCE)
                ?: "zalvara_live"
        }

    }

    /**
     * The arguments are read on the first getSource call and then cached.
     */
    private val sourceLazy = lazy(SourceProvider())
    /**
     * NoOpAction as the default lets onUpgradeClicked invoke the callback without a null check.
     */
    var paymentPageCallback: () -> Unit =  NoOpAction

    private fun getSource(): String {
        return sourceLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.ConnectBottomSheetTheme)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.upgradeButton.setOnClickListener(::onUpgradeClicked)
        binding.closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onUpgradeClicked(view: View) {

        // Order: request dismissal, notify the caller, then launch the payment page.
        dismissAllowingStateLoss()
        paymentPageCallback.invoke()
        openPaymentPage()
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun openPaymentPage() {
        // The source is passed as the referral source and fills both source slots of
        // PaymentReferralModel, each paired with the fixed
        // "zalvara_live_premium_pitch_upgrade_now" label.
        ZalvaraUtils.showPaymentActivityReferralWithAnimation(
            requireActivity(),
            getSource(),
            null,
            PaymentReferralModel(
                getSource(),
                "zalvara_live_premium_pitch_upgrade_now",
                getSource(),
                "zalvara_live_premium_pitch_upgrade_now"
            )
        )
    }

}
