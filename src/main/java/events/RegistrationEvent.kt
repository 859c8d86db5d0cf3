package events

/** The registration host's events. */
object RegistrationEvent {
    /** Go on to registration page 2 at [url] with the guest session's [cookies]. */
    class NavigateToPage2(val url: String, val cookies: Map<String, String>) : registration.RegistrationEvent.Navigate()
}
