/*
 * Two alias names, both for the same inject provider holder type.
 */
package provider

/** The graph's provider of a view model, under the names the registration pages use. */
typealias ViewModelProviderHolder<T> = inject.ViewModelProviderHolder<T>
typealias ViewModelHolder<T> = inject.ViewModelProviderHolder<T>
