/*
 * Resolves a StoreLocationsRepository from the Koin scope and constructs a StoreLocationsViewModel
 * with it; matching Koin's (Scope, ParametersHolder) definition shape, it leaves the parameters
 * unused.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.StoreLocationsRepository
import com.telnedex.beymen.viewmodel.StoreLocationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x17 : Function2<Scope, ParametersHolder, StoreLocationsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreLocationsViewModel {
        val repository: StoreLocationsRepository= scope.get()
        return StoreLocationsViewModel(repository)
    }
}
