/*
 * Payload-free swipe container event, held as a single shared object.
 */
package app.matches.swipecontainer

object ShowRetry : SwipeContainerEvent()
