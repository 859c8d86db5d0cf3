/*
 * Lets registration pages hand their toolbar to the host, report setup, and pass navigation and
 * back taps up to it.
 */
package callback

import androidx.appcompat.widget.Toolbar
import registration.RegistrationEvent

/** What the old registration's pages ask of their host. */
interface RegistrationCallbacks {
    fun setupToolbar(toolbar: Toolbar)
    fun onPageSetup()
    fun onNavigate(event: RegistrationEvent.Navigate)
    fun onBackClicked()
}
