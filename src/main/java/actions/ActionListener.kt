/*
 * The generic callback that cards and views use to pass an action or a state up to their screen.
 */
package actions

/** Receives an action or its state; returns true when it consumed it. */
interface ActionListener<T> {
    fun onActionStateReceived(state: T): Boolean
}
