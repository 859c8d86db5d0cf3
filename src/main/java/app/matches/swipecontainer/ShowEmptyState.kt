/*
 * Event emitted when a positive swipe is predicted as Accept, before undo is enabled.
 */
package app.matches.swipecontainer

object ShowEmptyState : SwipeContainerEvent()
