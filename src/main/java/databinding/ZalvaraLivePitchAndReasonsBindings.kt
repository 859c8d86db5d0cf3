/*
 * Wraps the premium pitch page and a reasons sheet, each built through bind from an already
 * inflated view. The sheet exposes the container of radio options, the wrapper of the other-reason
 * field and its EditText, plus submit and cancel.
 */
package databinding

import android.view.View
import android.widget.EditText
import com.odiashaadi.android.R
import com.zalvara.android.ui.chat.meet.ui.views.RadioButtonContainer

/** Binding of layout fragment_zalvara_live_premium_pitch. */
class FragmentShaadiLivePremiumPitchBinding private constructor(val root: View) {
    val upgradeButton: View = root.findViewById(R.id.upgrade_button)
    val closeButton: View = root.findViewById(R.id.close_button)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentShaadiLivePremiumPitchBinding(view)
    }
}

/** Binding of layout fragment_zalvara_live_past_reasons_submission_bottom_sheet. */
class FragmentShaadiLivePastReasonsSubmissionBottomSheetBinding private constructor(val root: View) {
    val radioButtonContainer: RadioButtonContainer = root.findViewById(R.id.radio_button_container)
    /**
     * A View distinct from otherReasonEditText. Typed text lives in otherReasonEditText, the only
     * EditText here.
     */
    val etOtherReason: View = root.findViewById(R.id.et_other_reason)
    val otherReasonEditText: EditText = root.findViewById(R.id.other_reason_edit_text)
    val submitButton: View = root.findViewById(R.id.submit_button)
    val cancelButton: View = root.findViewById(R.id.cancel_button)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentShaadiLivePastReasonsSubmissionBottomSheetBinding(view)
    }
}
