/*
 * Event emitted when an external Connect action matches the current profile.
 */
package app.matches.swipecontainer

object ShowAdsBanner : SwipeContainerEvent()
