package app.base

/** The app's base view model under the name the email-confirm screen uses. */
typealias BaseViewModel<S, E> = base.BaseViewModel<S, E>
