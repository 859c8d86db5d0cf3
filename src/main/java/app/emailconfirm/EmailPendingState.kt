/*
 * State object keeping both defaults: an empty label and enabled false.
 */
package app.emailconfirm

object EmailPendingState : EmailConfirmState()
