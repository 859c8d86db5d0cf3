/*
 * Lets code in package action use the generic actions.ActionListener under this name.
 */
package action

typealias ActionListener<T> = actions.ActionListener<T>
