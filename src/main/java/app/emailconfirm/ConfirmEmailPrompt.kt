/*
 * Shared state object whose label is "Confirm Email", with enabled false.
 */
package app.emailconfirm

object ConfirmEmailPrompt : EmailConfirmState(label = "Confirm Email", enabled = false)
