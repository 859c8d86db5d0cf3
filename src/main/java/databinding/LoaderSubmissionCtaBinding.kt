/*
 * Looks up the call-to-action label and the loader view once, when bind wraps an inflated view;
 * submissionText is only stored, and setting it changes no view.
 */
package databinding

import android.view.View
import android.widget.TextView
import com.odiashaadi.android.R

/** Binding of layout view_loader_submission_cta; submissionText is its label variable. */
class LoaderSubmissionCtaBinding private constructor(val root: View) {
    val ctaText: TextView = root.findViewById(R.id.cta_text)
    val loader: View = root.findViewById(R.id.loader)
    var submissionText: CharSequence? = null

    companion object {
        @JvmStatic
        fun bind(view: View) = LoaderSubmissionCtaBinding(view)
    }
}
