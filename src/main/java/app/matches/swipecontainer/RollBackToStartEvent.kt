/*
 * Same fields as RollBackEvent, but the overlay flag has no default and must be passed.
 */
package app.matches.swipecontainer

import app.undo.UndoMessage

data class RollBackToStartEvent(
    val undoMessage: UndoMessage,
    val showOverlay: Boolean
) : SwipeContainerEvent()
