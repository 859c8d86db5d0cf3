/*
 * Shows a bottom sheet that asks the user to confirm cancelling participation and reports the
 * choice through two caller-supplied callbacks. The caller sets confirmCallback, cancelCallback
 * and setShowDescription before showing it. onCreate applies the sheet style, and onViewCreated
 * then wires the buttons and description visibility. Every button dismisses the sheet first and
 * then invokes its callback.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_cancel_confirm_bottomsheet.fragment

import android.os.Bundle
import android.view.View
import app.di.AppInjector
import com.odiashaadi.android.R
import com.shaaditech.helpers.fragment.BaseBottomSheetDialogFragment
import databinding.ShaadiLiveCancelParticipationConfirmationBottomSheetBinding

class ZalvaraLiveCancelParticipationConfirmationBottomSheetFragment : BaseBottomSheetDialogFragment<ShaadiLiveCancelParticipationConfirmationBottomSheetBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_zalvara_live_cancel_participation_confirmation_bottom_sheet

    /**
     * These lambdas are not saved in any Bundle, so after the system recreates the fragment they
     * are null and a click only dismisses the sheet.
     */
    var confirmCallback: (() -> Unit)? = null

    var cancelCallback: (() -> Unit)? = null

    private fun setupViews() {
        binding.btnConfirm.setOnClickListener(::onConfirmClicked)
        binding.btnContinue.setOnClickListener(::onContinueClicked)
        binding.btnCancel.setOnClickListener(::onCancelClicked)
        // showDescription is read only here, once per view creation, so calling setShowDescription
        // after the view exists does not change the visible sheet.
        binding.tvDescription.visibility = if (showDescription) { View.VISIBLE } else { View.GONE }
    }

    private fun onConfirmClicked(view: View) {
        // dismissAllowingStateLoss does not throw if the host has already saved its state; the
        // callback still runs after the dismissal is requested.
        dismissAllowingStateLoss()
        confirmCallback?.invoke()
    }

    private fun onContinueClicked(view: View) {
        dismissAllowingStateLoss()
        confirmCallback?.invoke()
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
        cancelCallback?.invoke()
    }

    private fun injectDependencies() {
        AppInjector.injector.inject(this)
    }

    private var showDescription: Boolean = false

    fun setShowDescription(showDescription: Boolean) {
        this.showDescription = showDescription
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        // setStyle must run in onCreate, before the dialog is built, for the theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.ConnectBottomSheetTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
