/*
 * Shows a confirmation bottom sheet whose Done button closes the sheet and then notifies the
 * caller. onCreate injects dependencies and applies the sheet style. onViewCreated wires the
 * button, which dismisses first and then runs onActionClick.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_opt_in_bottomsheet.fragment

import android.os.Bundle
import android.view.View
import app.di.AppInjector
import com.odiashaadi.android.R
import databinding.FragmentShaadiLiveOptInSuccessBottomSheetBinding
import com.shaaditech.helpers.fragment.BaseBottomSheetDialogFragment

class ZalvaraLiveOptInSuccessBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentShaadiLiveOptInSuccessBottomSheetBinding>() {

    /**
     * Set by the caller after the sheet is created. When it is null, Done only dismisses the
     * sheet.
     */
    var onActionClick: (() -> Unit)? = null


    override fun getLayoutId() = R.layout.fragment_zalvara_live_opt_in_success_bottom_sheet


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
        setStyle(STYLE_NO_TITLE, R.style.ConnectBottomSheetTheme)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }


    private fun inject() {
        AppInjector.injector.inject(this)
    }

    private fun bindClickListeners() {
        binding.doneButton.setOnClickListener(::onDoneClicked)
    }

    private fun onDoneClicked(view: View) {

        // Dismissal is requested before the callback runs, and it goes through even if the host's
        // state has already been saved.
        dismissAllowingStateLoss()

        onActionClick?.invoke()
    }

}
