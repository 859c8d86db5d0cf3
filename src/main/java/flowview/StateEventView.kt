/*
 * Contract for a view that draws each state and reacts to one-off events.
 */
package flowview

/** A view that renders states and takes one-off events. */
interface StateEventView<S, E> {
    fun renderState(state: S)
    fun onEvent(event: E)
}
