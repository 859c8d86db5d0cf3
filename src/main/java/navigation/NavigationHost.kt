/*
 * Default methods let a registration activity step through pages 1_1 to 1_3 and onward by checking
 * which fragment sits in the container. An implementer must be a FragmentActivity, because the
 * defaults cast this to one and throw ClassCastException otherwise.
 */
package navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.odiashaadi.android.R
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_1.fragment.RegistrationRedesignPage1_1Fragment
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_2.fragment.RegistrationRedesignPage1_2Fragment
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_3.fragment.RegistrationRedesignPage1_3Fragment
import di.DependencyGraph
import registration.RegistrationEvent

/** The redesigned registration's host: shows its pages (in R.id.fl_container) and leaves for login or page 2. */
interface NavigationHost {
    fun showPage2Fragment(isBackward: Boolean)
    fun showPage3Fragment(isBackward: Boolean)
    fun showPage4Fragment(isBackward: Boolean)
    fun openLogin()
    fun openRegistrationPage2(event: events.RegistrationEvent.NavigateToPage2)
    fun scrollToPosition(targetTopOffset: Int?)

    /** Shows the page after the one shown. */
    fun navigateForward() = when ((this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fl_container)) {
        is RegistrationRedesignPage1_1Fragment -> showPage2Fragment(false)
        is RegistrationRedesignPage1_2Fragment -> showPage3Fragment(false)
        is RegistrationRedesignPage1_3Fragment -> showPage4Fragment(false)
        else -> Unit
    }

    /** Back to where registration starts from: the login screen. */
    fun navigateBack() = openLogin()

    fun onNavigate(event: RegistrationEvent.Navigate) {
        // Only the navigate-to-page-2 event is acted on; any other navigate event is ignored.
        if (event is events.RegistrationEvent.NavigateToPage2) openRegistrationPage2(event)
    }

    /** A page is shown only within a registration session; without one the host closes. */
    fun validateReg() {
        // The session is read from the shared registration input holder; when it is missing, the
        // activity closes.
        if (DependencyGraph.regInputDataHolder.session == null) (this as Activity).finish()
    }
}
