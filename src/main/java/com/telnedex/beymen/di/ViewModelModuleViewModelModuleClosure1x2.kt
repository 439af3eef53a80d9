/*
 * Koin definition producing a BaseActViewModel: the BaseActRepository is looked up in the scope
 * first, then handed to the constructor; injection parameters go unused.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.BaseActRepository
import com.telnedex.beymen.viewmodel.BaseActViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x2 : Function2<Scope, ParametersHolder, BaseActViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseActViewModel {
        val repository: BaseActRepository = scope.get()
        return BaseActViewModel(repository)
    }
}
