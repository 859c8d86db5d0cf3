/*
 * Re-exports viewstate.ViewStateRenderer under the same name in this package.
 */
package uf0

typealias ViewStateRenderer<S, E> = viewstate.ViewStateRenderer<S, E>
