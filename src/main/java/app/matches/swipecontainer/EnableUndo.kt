/*
 * Signal emitted after a positive swipe whose prediction queues a pending swipe.
 */
package app.matches.swipecontainer

object EnableUndo : SwipeContainerSignal()
