/*
 * Countdown for an event card: whole days left, or none.
 */
package zalvara.eventlisting

sealed class EventTimeLeft {
    data class DaysLeft(val days: Int) : EventTimeLeft()
    object NoTimeLeft : EventTimeLeft()
}
