/*
 * Bottom sheet that asks why a member missed a past event. onCreate injects dependencies and sets
 * the style, then onViewCreated builds one radio button per reason from ReasonsSupplier and
 * preselects the first. selectedReason is the shared state: the radio listener, the preselect step
 * and the free-text watcher all write it. Submit shows it as a toast and runs onSubmitted, and
 * Cancel dismisses the sheet.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_past_reasons_submission_bottom_sheet.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.di.AppInjector
import com.odiashaadi.android.R
import databinding.FragmentShaadiLivePastReasonsSubmissionBottomSheetBinding
import com.zalvara.android.ui.chat.meet.ui.settings.MeetSettingsSetup
import com.zalvara.android.ui.chat.meet.ui.views.ZalvaraLivePastEventsMarginHandler
import com.shaaditech.helpers.fragment.BaseBottomSheetDialogFragment
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_status.tracking.ZalvaraLiveEventCardReferrer

class ZalvaraLivePastReasonsSubmissionBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentShaadiLivePastReasonsSubmissionBottomSheetBinding>(),
    MeetSettingsSetup {

    companion object {
        /** The sheet for the member's missed [eventId]; [onSubmitted] runs once the reason is sent. */
        fun newInstance(eventId: Int, referrer: ZalvaraLiveEventCardReferrer, onSubmitted: () -> Unit) =
            ZalvaraLivePastReasonsSubmissionBottomSheetFragment().apply {
                arguments = androidx.core.os.bundleOf("event_id" to eventId, "referrer" to referrer)
                this.onSubmitted = onSubmitted
            }
    }

    /**
     * Defaults to an empty lambda, so submit works when the sheet is built without newInstance.
     */
    private var onSubmitted: () -> Unit = {}

    /**
     * ReasonsSupplier is itself a () -> List<String>, so the list is built once per fragment, on
     * the first getReasons call.
     */
    private val reasonsLazy = lazy(ReasonsSupplier)
    /**
     * Deferred because TintStateProvider calls requireContext. It first runs when the first button
     * is created, after the fragment is attached, and every button then shares that one
     * ColorStateList.
     */
    private val tintLazy = lazy(TintStateProvider())
    /**
     * Holds the reason that submit sends. It is null right after "Other" is picked and stays null
     * until text is typed.
     */
    private var selectedReason: String? = null
    /**
     * Every created button, kept so onReasonChecked can uncheck the others by comparing tags.
     */
    private val radioButtons = mutableListOf<RadioButton>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_zalvara_live_past_reasons_submission_bottom_sheet
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
        setStyle(STYLE_NO_TITLE, R.style.ConnectBottomSheetTheme)
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onViewReady()
    }

    private fun onViewReady() {

    }

    private fun getRadioTintList(): ColorStateList {
        return tintLazy.value
    }

    private fun createRadioButton(reason: String, selected: Boolean): RadioButton {
        return RadioButton(
            requireContext(),
            null,
            0, R.style.Widget_Zalvara_RadioButton_Meet_Settings
        )
            .apply {
                /* Tint list applied to the button drawable. */
                buttonTintList = getRadioTintList()
                textSize = 16f
                // Set before the listener is attached, so the preselected first button does not
                // run onReasonChecked; its reason is stored here instead, so submit sends it.
                isChecked = selected
                if (selected) selectedReason = reason
                text = reason
                // The tag holds the reason text. onReasonChecked matches on it to find the clicked
                // button and the "Other" entry.
                tag = reason
                // Buttons are created in code, so each needs a unique generated id.
                id = View.generateViewId()
                setOnCheckedChangeListener(::onReasonChecked)
            }
            .also {
                radioButtons.add(it)
            }
    }

    private fun getReasons(): List<String> = reasonsLazy.value

    private fun inject() {
        AppInjector.injector.inject(this)
    }

    private fun onReasonChecked(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        // Uncheck events are ignored, including those fired by the loop below, so only the newly
        // checked button updates state.
        if (!isChecked) return
        val reasonTag = buttonView?.tag as? String
        // "Other" is recognised as the last reason. With the four supplied reasons, tag "Other"
        // gives isOther = true.
        val isOther = reasonTag == getReasons().last()
        selectedReason = if (isOther) {
            null
        } else {
            // Clearing the field fires the text watcher, which sets selectedReason to "". The
            // assignment runs after this branch, so reasonTag overwrites that "".
            binding.otherReasonEditText.text?.clear()
            reasonTag
        }
        // The free-text field is shown only while "Other" is checked.
        binding.etOtherReason.isVisible = isOther

        // The clicked button is already checked, so setting it to true fires nothing. The others
        // go to false, and their callbacks return at the first check.
        radioButtons.forEach {
            if (it.tag == reasonTag) it.isChecked = true
            else it.isChecked = false
        }
    }

    private fun setupViews() {
        // index == 0 preselects the first reason, "Something came up at my end?", so submit has a
        // value without any tap.
        getReasons().forEachIndexed { index, reason ->
            binding.radioButtonContainer.addRadioButton(
                createRadioButton(reason, index == 0),
                index,
                getReasons().size,
                ZalvaraLivePastEventsMarginHandler()
            )
        }
        binding.submitButton.setOnClickListener(::onSubmitClicked)
        binding.cancelButton.setOnClickListener(::onCancelClicked)
        binding.otherReasonEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // no-op
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Each edit replaces selectedReason with the field's full text, which is how an
                // "Other" reason gets recorded.
                selectedReason = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                // no-op

            }
        })
    }

    private fun onSubmitClicked(view: View) {
        // Shows the current reason as a toast and then runs onSubmitted. The sheet is not
        // dismissed here.
        Toast.makeText(
            requireContext(),
            selectedReason.toString(),
            Toast.LENGTH_LONG
        ).show()
        onSubmitted()
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Maps the unchecked state to grey_6 and the checked state to blue_15. The two state sets are
     * paired with the colors by array index.
     */
    private inner class TintStateProvider() : () -> ColorStateList {
        override fun invoke(): ColorStateList {
            val storedDrawableState = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),
            )

            val colors = intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.grey_6),
                ContextCompat.getColor(requireContext(), R.color.blue_15),
            )

            return ColorStateList(
                storedDrawableState,
                colors
            )
        }
    }

}
