/*
 * Keeps the adapter item type reachable under this package's name.
 */
package r00

typealias AdapterItem = adapter.AdapterItem
