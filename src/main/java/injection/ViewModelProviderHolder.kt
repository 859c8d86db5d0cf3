/*
 * Re-exports inject.ViewModelProviderHolder so that callers in the injection package can use it.
 */
package injection

typealias ViewModelProviderHolder<T> = inject.ViewModelProviderHolder<T>
