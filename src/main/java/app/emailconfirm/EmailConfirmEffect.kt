/*
 * Sealed effect type for the email-confirm view model, with no members.
 */
package app.emailconfirm

sealed class EmailConfirmEffect
