/*
 * Supplies Koin with a StoreDetailViewModel built on the StoreDetailRepository from the current
 * scope; a new instance comes back on every invocation, and the parameters are ignored.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.StoreDetailRepository
import com.telnedex.beymen.viewmodel.StoreDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x16 : Function2<Scope, ParametersHolder, StoreDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreDetailViewModel {
        val repository: StoreDetailRepository= scope.get()
        return StoreDetailViewModel(repository)
    }
}
