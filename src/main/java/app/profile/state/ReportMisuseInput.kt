/*
 * Defines what the block and report-misuse flows take: an input that exposes a profile's name, a
 * plain holder of just that name, and a dialog OK listener that is also told the checkbox's state.
 */
package app.profile.state

import android.content.DialogInterface

/** The profile a block or report-misuse request is about. */
interface ReportMisuseInput {
    val profileName: String
}

/** A report-misuse input that carries only the profile's name. */
data class NoOpHolder(override val profileName: String) : ReportMisuseInput

/** The block dialog's OK: told first whether the report-misuse box was ticked. */
interface BlockConfirmListener : DialogInterface.OnClickListener {
    fun onReportMisuseChecked(checked: Boolean)
}
