package factory

/** [viewmodel.ViewModelFactory] under the name this package's callers use. */
typealias ViewModelFactory = viewmodel.ViewModelFactory
