/*
 * Gives the viewstate package's ViewStateRenderer a name in this package.
 */
package renderer

typealias ViewStateRenderer<S, E> = viewstate.ViewStateRenderer<S, E>
