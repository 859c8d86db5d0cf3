/*
 * Event emitted each time a pending positive swipe sends its connect.
 */
package app.matches.swipecontainer

object ShowNoMatches : SwipeContainerEvent()
