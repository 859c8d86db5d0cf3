/*
 * A single-method supplier, so a lambda can serve as a provider.
 */
package inject

/** Gives an instance when asked: the graph's provider of a dependency. */
fun interface ViewModelProviderHolder<T> {
    fun get(): T
}
