/*
 * Produces a HopiViewModel for Koin by resolving HopiRepository from the scope passed in.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.HopiRepository
import com.telnedex.beymen.viewmodel.HopiViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x30 : (Scope, ParametersHolder) -> HopiViewModel {
    /**
     * No injection parameters are read, and a failure to resolve the repository propagates as a
     * Koin exception.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HopiViewModel =
        HopiViewModel(
            scope.get<HopiRepository>()
        )
}
