/*
 * inflate inflates the share-feedback layout, attaching it to parent only when attach is true. It
 * looks up both buttons once and throws if either id is missing.
 */
package s2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.odiashaadi.android.R

/** Binding of layout share_feedback: the share-feedback sheet's two buttons. */
class ShareFeedbackBinding private constructor(val root: View) {
    val btnPrimary: View = root.findViewById(R.id.btn_primary)
    val btnSecondary: View = root.findViewById(R.id.btn_secondary)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            ShareFeedbackBinding(inflater.inflate(R.layout.share_feedback, parent, attach))
    }
}
