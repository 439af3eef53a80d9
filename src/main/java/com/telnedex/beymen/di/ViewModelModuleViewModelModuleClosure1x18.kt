/*
 * Koin definition for StoreStockListViewModel; it fetches the StoreStockListRepository from the
 * scope, which throws if none is registered, and returns a new view model wrapping it.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.StoreStockListRepository
import com.telnedex.beymen.viewmodel.StoreStockListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x18 : Function2<Scope, ParametersHolder, StoreStockListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreStockListViewModel {
        val repository: StoreStockListRepository= scope.get()
        return StoreStockListViewModel(repository)
    }
}
