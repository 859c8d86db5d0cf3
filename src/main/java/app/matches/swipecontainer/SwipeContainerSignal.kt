/*
 * Sealed base of the signals the swipe view model emits through signalFlow.
 */
package app.matches.swipecontainer

sealed class SwipeContainerSignal
