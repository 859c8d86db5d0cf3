package mvibinder

/** Renders a view model's states on a view and hands on its events: the app's [lifecycleobserver.LifecycleStateObserver]. */
typealias MviBinder<S, E> = lifecycleobserver.LifecycleStateObserver<S, E>
