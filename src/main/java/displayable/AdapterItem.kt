/*
 * Lets this package refer to adapter.AdapterItem by the same name.
 */
package displayable

typealias AdapterItem = adapter.AdapterItem
