/*
 * Binds the fragment_new_ptp_screen layout by looking up each view by id once, when the binding is
 * built from the given root. Every id must be present in the layout, because a null lookup fails
 * its non-null property at construction. The constructor is private, so the static bind method,
 * also callable from Java, is the only way to create a binding.
 */
package bindings

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.odiashaadi.android.R

/** Binding of layout fragment_new_ptp_screen. */
class FragmentNewPtpScreenBinding private constructor(val root: View) {
    val newPTPScreenParent: View = root.findViewById(R.id.newPTPScreenParent)
    val laterTextView: TextView = root.findViewById(R.id.laterTextView)
    val tvSave: TextView = root.findViewById(R.id.tvSave)
    val saveBackground: View = root.findViewById(R.id.saveBackground)
    val advisorTextView: TextView = root.findViewById(R.id.advisorTextView)
    val callAdvisorButton: Button = root.findViewById(R.id.callAdvisorButton)
    val orderSummaryRecyclerView: RecyclerView = root.findViewById(R.id.orderSummaryRecyclerView)
    val totalAmountLayout: View = root.findViewById(R.id.totalAmountLayout)
    val payNowButton: Button = root.findViewById(R.id.payNowButton)
    val cancelOrderButton: Button = root.findViewById(R.id.cancelOrderButton)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentNewPtpScreenBinding(view)
    }
}
