/*
 * Signal posted when the refine filter is enabled for the current profile type.
 */
package app.matches.swipecontainer

object ShowFilterIndicator : SwipeContainerSignal()
