/*
 * Exposes the lifecycle state observer under this package's name.
 */
package observer

typealias LifecycleStateObserver<S, E> = lifecycleobserver.LifecycleStateObserver<S, E>
