/*
 * Event emitted when a positive swipe's prediction is Ignore, before undo is enabled.
 */
package app.matches.swipecontainer

object HideBanner : SwipeContainerEvent()
