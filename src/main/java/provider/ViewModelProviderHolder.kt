package provider

/** [inject.ViewModelProviderHolder] under the name this package's callers use. */
typealias ViewModelProviderHolder<T> = inject.ViewModelProviderHolder<T>
