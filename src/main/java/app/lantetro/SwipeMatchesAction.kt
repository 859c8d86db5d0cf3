/*
 * Lists the tutorial's inputs: start and undo carry nothing, while the swipes and skip carry the
 * card they act on and compare by value.
 */
package app.lantetro

/** What the member does in the swipe tutorial. */
sealed class SwipeMatchesAction {
    object StartAction : SwipeMatchesAction()
    data class SwipeLeftAction(val item: ProfileImageItem) : SwipeMatchesAction()
    data class SwipeRightAction(val item: ProfileImageItem) : SwipeMatchesAction()
    object UndoAction : SwipeMatchesAction()
    data class SkipAction(val item: ProfileImageItem) : SwipeMatchesAction()
}
