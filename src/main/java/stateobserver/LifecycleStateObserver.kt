/*
 * Re-exports lifecycleobserver.LifecycleStateObserver under the same name in this package.
 */
package stateobserver

typealias LifecycleStateObserver<S, E> = lifecycleobserver.LifecycleStateObserver<S, E>
