/*
 * Gives adapter.AdapterItem two more names in this package, both meaning the same type.
 */
package listitem

typealias AdapterItem = adapter.AdapterItem
typealias ListItem = adapter.AdapterItem
