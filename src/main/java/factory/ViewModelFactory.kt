package factory

typealias ViewModelFactory = viewmodel.ViewModelFactory
