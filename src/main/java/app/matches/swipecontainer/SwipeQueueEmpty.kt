/*
 * Signal emitted when the listing loads empty or fails with an error.
 */
package app.matches.swipecontainer

object SwipeQueueEmpty : SwipeContainerSignal()
