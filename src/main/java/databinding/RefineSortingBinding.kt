/*
 * Inflates the sort-and-refine panel detached from any parent. It looks up the two radio groups,
 * their nine options, the filtered-out label and the reset, close and apply controls. The binding
 * holds no selection state; choices live only in the radio views themselves.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.odiashaadi.android.R

/** Binding of layout layout_inbox_refine_sorting. */
class RefineSortingBinding private constructor(val root: View) {
    val radioGroupSort: RadioGroup = root.findViewById(R.id.radio_group_sort)
    val radioGroupRefine: RadioGroup = root.findViewById(R.id.radio_group_refine)
    val radioSortMostRelevant: MaterialRadioButton = root.findViewById(R.id.radio_sort_most_relevant)
    val radioSortNew: MaterialRadioButton = root.findViewById(R.id.radio_sort_new)
    val radioSortOld: MaterialRadioButton = root.findViewById(R.id.radio_sort_old)
    val radioRefineAll: MaterialRadioButton = root.findViewById(R.id.radio_refine_all)
    val radioRefinePremium: MaterialRadioButton = root.findViewById(R.id.radio_refine_premium)
    val radioRefineOnline: MaterialRadioButton = root.findViewById(R.id.radio_refine_online)
    val radioRefinePhone: MaterialRadioButton = root.findViewById(R.id.radio_refine_phone)
    val radioRefinePhoto: MaterialRadioButton = root.findViewById(R.id.radio_refine_photo)
    val radioRefineFilteredOut: MaterialRadioButton = root.findViewById(R.id.radio_refine_filtered_out)
    val filteredOutLabel: TextView = root.findViewById(R.id.filtered_out_label)
    val btnReset: View = root.findViewById(R.id.btn_reset)
    val btnClose: View = root.findViewById(R.id.btn_close)
    val btnApply: View = root.findViewById(R.id.btn_apply)

    companion object {
        // With a null parent, the root's layout_ attributes get no LayoutParams. Whatever
        // container later shows this view therefore decides its size.
        fun inflate(inflater: LayoutInflater) =
            RefineSortingBinding(inflater.inflate(R.layout.layout_inbox_refine_sorting, null, false))
    }
}
