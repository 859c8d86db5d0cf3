/*
 * Wraps the views of three live-event layouts so callers reach their children through typed
 * properties. Each binding's `bind(view)` looks every child up once, when the binding is built,
 * and the lookups then stay fixed.
 */
package databinding

import android.view.View
import android.widget.TextView
import com.odiashaadi.android.R
import webview.ZalvaraWebView

/** Binding of layout fragment_zalvara_live_opt_in_success_bottom_sheet. */
class FragmentShaadiLiveOptInSuccessBottomSheetBinding private constructor(val root: View) {
    /**
     * `findViewById` returns a platform type, and assigning it to a non-null property adds a null
     * check. A layout that lacks this id therefore makes `bind` throw `NullPointerException` at
     * once.
     */
    val doneButton: View = root.findViewById(R.id.done_button)

    companion object {
        // The constructor is private, so `bind` is the only way to get a binding. `@JvmStatic`
        // lets Java code call `bind` on the class itself.
        @JvmStatic
        fun bind(view: View) = FragmentShaadiLiveOptInSuccessBottomSheetBinding(view)
    }
}

/** Binding of layout fragment_zalvara_live_cancel_participation_confirmation_bottom_sheet. */
class ShaadiLiveCancelParticipationConfirmationBottomSheetBinding private constructor(val root: View) {
    val btnConfirm: View = root.findViewById(R.id.btn_confirm)
    val btnContinue: View = root.findViewById(R.id.btn_continue)
    val btnCancel: View = root.findViewById(R.id.btn_cancel)
    val tvDescription: TextView = root.findViewById(R.id.tv_description)

    companion object {
        @JvmStatic
        fun bind(view: View) = ShaadiLiveCancelParticipationConfirmationBottomSheetBinding(view)
    }
}

/** Binding of layout activity_zalvara_live_event_page: the in-app browser. */
class ActivityShaadiLiveEventPageBinding private constructor(val root: View) {
    val webView: ZalvaraWebView = root.findViewById(R.id.web_view)
    val backButton: View = root.findViewById(R.id.back_button)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityShaadiLiveEventPageBinding(view)
    }
}
