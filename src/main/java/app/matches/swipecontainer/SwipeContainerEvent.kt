/*
 * Sealed base of the one-off events the swipe view model emits through eventFlow.
 */
package app.matches.swipecontainer

sealed class SwipeContainerEvent
