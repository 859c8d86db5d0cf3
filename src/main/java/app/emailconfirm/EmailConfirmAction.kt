/*
 * Sealed interface nesting the three actions the email-confirm view model handles.
 */
package app.emailconfirm

sealed interface EmailConfirmAction {
    sealed class Action {
        object EmailAddressChanged : Action()

        object ResendRequested : Action()

        object ActionCompleted : Action()
    }
}
