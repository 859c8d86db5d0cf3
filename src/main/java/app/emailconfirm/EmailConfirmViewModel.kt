/*
 * Turns each email-confirm action into a fixed state object and posts it to the state holder it
 * inherits. An address change gives ConfirmEmailPrompt, a resend request gives
 * EmailConfirmedState, and a completed action gives EmailPendingState.
 */
package app.emailconfirm

import app.base.BaseViewModel

class EmailConfirmViewModel : BaseViewModel<EmailConfirmState, EmailConfirmEffect>(), EmailConfirmAction {

    fun onAction(action: EmailConfirmAction.Action) {
        when (action) {
            is EmailConfirmAction.Action.EmailAddressChanged -> {
                state.postValue(ConfirmEmailPrompt)
            }

            is EmailConfirmAction.Action.ResendRequested -> {
                state.postValue(EmailConfirmedState)
            }

            is EmailConfirmAction.Action.ActionCompleted -> {
                state.postValue(EmailPendingState)
            }
        }
    }
}
