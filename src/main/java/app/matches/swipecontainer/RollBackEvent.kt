/*
 * Event carrying the swipe to undo; showOverlay defaults to true.
 */
package app.matches.swipecontainer

import app.undo.UndoMessage

data class RollBackEvent(
    val undoMessage: UndoMessage,
    val showOverlay: Boolean = true
) : SwipeContainerEvent()
