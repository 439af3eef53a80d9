/*
 * Creates a HomeActViewModel for Koin, injecting the HomeActRepository looked up through the given
 * scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.HomeActRepository
import com.telnedex.beymen.viewmodel.HomeActViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x29 : (Scope, ParametersHolder) -> HomeActViewModel {
    /**
     * Runs whenever Koin needs this view model, and the repository is resolved again on every
     * call.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HomeActViewModel =
        HomeActViewModel(
            scope.get<HomeActRepository>()
        )
}
