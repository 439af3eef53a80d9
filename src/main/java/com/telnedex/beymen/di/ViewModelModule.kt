package com.telnedex.beymen.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registration order has no effect on lookup. Each definition runs only when its view model is
 * first requested for a ViewModelStoreOwner. A second definition for the same view model type
 * would clash with the first unless overriding is allowed.
 */
val viewModelModule = module {
    viewModel(definition = ViewModelModuleViewModelModuleClosure1x15)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x1)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x19)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x10)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x17)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x11)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x23)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x12)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x2)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x22)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x24)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x25)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x16)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x18)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x21)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x14)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x13)
    viewModel(definition =ViewModelModuleViewModelModuleClosure1x20)
}
