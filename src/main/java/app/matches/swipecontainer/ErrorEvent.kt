/*
 * Event with a header and an optional message, posted when loads or actions fail.
 */
package app.matches.swipecontainer

data class ErrorEvent(
    val header: String,
    val message: String?
) : SwipeContainerEvent()
