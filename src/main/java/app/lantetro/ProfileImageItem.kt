/*
 * Models the swipe tutorial's cards: each pairs a photo, which may be null, with the direction the
 * tutorial expects, one of four singleton states compared by identity.
 */
package app.lantetro

import jz.ProfileImage

/** The way a tutorial card asks to be swiped: right, left, left by mistake, or any way after an undo. */
sealed class SwipeDirectionState {
    object SwipePositiveState : SwipeDirectionState()
    object SwipeNegativeState : SwipeDirectionState()
    object SwipeUndoState : SwipeDirectionState()
    object SwipeNoneState : SwipeDirectionState()
}

/** One card of the swipe tutorial: a match's photo and the way the card asks to be swiped. */
data class ProfileImageItem(val directionState: SwipeDirectionState, val avatar: ProfileImage?)
