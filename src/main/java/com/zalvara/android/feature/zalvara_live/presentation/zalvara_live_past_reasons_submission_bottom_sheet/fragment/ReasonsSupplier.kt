/*
 * Supplies the fixed reason labels as a function object, so it can feed lazy().
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_past_reasons_submission_bottom_sheet.fragment

internal object ReasonsSupplier : () -> List<String> {
    override fun invoke(): List<String> {
        // Order matters: the sheet preselects the first entry and treats the last one as free
        // text.
        return listOf(
            "Something came up at my end?",
            "Didn't like the concept",
            "Not my preferred time slot",
            "Other"
        )
    }

}
