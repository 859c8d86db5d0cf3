/*
 * Creates a backend guest session for the registration session in RegInputDataHolder and stores
 * the returned cookies back in that holder.
 */
package guest

import reginput.RegInputDataHolder
import registration.RegistrationApi

/** The registration's guest session with the backend. */
class GuestRepository(private val api: () -> RegistrationApi, private val holder: RegInputDataHolder) {

    /** Opens the guest session for the registration session held, keeping its cookies; a failure leaves none. */
    suspend fun initialize() {
        // Without a registration session no request is made.
        val session = holder.session ?: return
        runCatching { api().createGuest(session) }.getOrNull()?.cookies?.let { holder.cookies = it }
    }
}
