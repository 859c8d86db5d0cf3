/*
 * Gives the diffing delegation adapter a shorter name in this package.
 */
package recycler

typealias DelegationAdapter<T> = adapter.DiffDelegationAdapter<T>
