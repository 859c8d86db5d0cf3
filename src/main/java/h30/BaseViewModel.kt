package h30

/** The app's [base.BaseViewModel], whose states and effects some callers name stateFlow and effectFlow. */
typealias BaseViewModel<S, E> = base.BaseViewModel<S, E>
