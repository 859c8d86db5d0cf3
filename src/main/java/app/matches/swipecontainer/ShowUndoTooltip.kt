/*
 * Event emitted when an undo event arrives while the demo runs, just before the demo is stopped.
 */
package app.matches.swipecontainer

object ShowUndoTooltip : SwipeContainerEvent()
