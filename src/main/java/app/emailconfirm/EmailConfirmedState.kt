/*
 * State object with enabled set to true and the default empty label.
 */
package app.emailconfirm

object EmailConfirmedState :
    EmailConfirmState(enabled = true)
