/*
 * A callback contract with one method, given the ended event's id as a string.
 */
package events

/** Told when the live event ends. */
interface ShaadiLiveEventListener {
    fun onEventEnded(eventId: String)
}
