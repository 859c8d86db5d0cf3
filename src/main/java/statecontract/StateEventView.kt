/*
 * Re-exports flowview.StateEventView under the same name in this package.
 */
package statecontract

typealias StateEventView<S, E> = flowview.StateEventView<S, E>
