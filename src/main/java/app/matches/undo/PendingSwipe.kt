/*
 * Lets the matches undo code use undo.PendingSwipe under this name.
 */
package app.matches.undo

typealias PendingSwipe = undo.PendingSwipe
