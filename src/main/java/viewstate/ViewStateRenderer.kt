/*
 * Generic contract: render draws each state S, and onEvent handles each event E.
 */
package viewstate

/** A view that draws states and takes events. */
interface ViewStateRenderer<S, E> {
    fun render(state: S)
    fun onEvent(event: E)
}
