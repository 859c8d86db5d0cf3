/*
 * Screen states: a loaded card deck, or one of two empty outcomes.
 */
package app.lantetro

sealed class ViewState {
    data class LoadedState(val list: List<ProfileImageItem>) : ViewState()
    object EmptyCaseState : ViewState()
    object EmptyState : ViewState()
}
