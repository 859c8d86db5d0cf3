/*
 * Lets code use lifecycleobserver.LifecycleStateObserver as StateViewBinder, with the same state
 * and event types.
 */
package binder

typealias StateViewBinder<S, E> = lifecycleobserver.LifecycleStateObserver<S, E>
