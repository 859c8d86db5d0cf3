package app.profile.state

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.PreferenceManager
import android.widget.CheckBox

/**
 * Stateless helper; it only configures builders and param maps.
 */
object BlockDialogHelper {

    // -----------------------------------------------------------------------
    // Public API
    // -----------------------------------------------------------------------

    /**
     * Builds (but does NOT show) an [AlertDialog.Builder] configured as the
     * block confirmation dialog.
     *
     * @param activity         Host activity / context that provides the theme
     *                         and a LayoutInflater.
     * @param listener         Negative-button (Cancel) listener.
     * @param okListener       Positive-button (OK) listener; also notified with
     *                         whether the "report misuse" checkbox was ticked.
     */
    fun createBlockDialog(
        activity: Context,
        listener: DialogInterface.OnClickListener?,
        okListener: BlockConfirmListener
    ): AlertDialog.Builder {
        // The dialog uses the MyDialog theme. The caller must still call show() or create() on the
        // returned builder.
        val builder = AlertDialog.Builder(activity, R.style.MyDialog)
        val layoutInflater = LayoutInflater.from(activity)
        // The parent is null, so attachToRoot has no effect and the view is returned unattached
        // for setView.
        val view = layoutInflater.inflate(R.layout.block_dialog, null, true)

        // The title names the partner using the value stored in preferences, not one passed in.
        val hisHerPartner = PreferenceManager.getHimHerPartner(activity)
        builder.setTitle("Are you sure you want to Block $hisHerPartner?")
        builder.setView(view)

        // The checkbox is read only when OK is tapped, so its state at tap time is what gets
        // reported.
        val box = view.findViewById<CheckBox>(R.id.chk_report_misuse)

        builder.setNegativeButton("CANCEL", listener)
        // The misuse flag is delivered before onClick, so the listener already holds it when
        // onClick runs. Swapping these calls would expose a stale flag.
        builder.setPositiveButton("OK") { di, i ->
            okListener.onReportMisuseChecked(box.isChecked)
            okListener.onClick(di, i)
        }

        // Dialog listeners never receive this builder; they get the DialogInterface instead.
        return builder
    }

    /**
     * Builds the params map that should be passed to the block API call.
     *
     * @param reportMisuseInput Block/report payload.
     */
    fun blockParams(reportMisuseInput: ReportMisuseInput): Map<String, String> =
        buildReportParams(reportMisuseInput, "block")

    /**
     * Builds the params map that should be passed to the report-misuse API call.
     *
     * @param reportMisuseInput Block/report payload.
     */
    fun reportMisuseParams(reportMisuseInput: ReportMisuseInput): Map<String, String> =
        buildReportParams(reportMisuseInput, "report_misuse")

    // -----------------------------------------------------------------------
    // Private helpers
    // -----------------------------------------------------------------------

    private fun buildReportParams(reportMisuseInput: ReportMisuseInput, fromAction: String): Map<String, String> =
        mapOf(
            "profile_name" to reportMisuseInput.profileName,
            "from_action" to fromAction,
            "block_misuse_status" to "report_misuse"
        )
}
