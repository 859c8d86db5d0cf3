/*
 * Signal posted when the refine filter is not enabled for the current profile type.
 */
package app.matches.swipecontainer

object HideFilterIndicator : SwipeContainerSignal()
