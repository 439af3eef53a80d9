/*
 * Koin definition body that constructs a FilterViewModel around the FilterRepository found in the
 * resolving scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.FilterRepository
import com.telnedex.beymen.viewmodel.FilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x28 : (Scope, ParametersHolder) -> FilterViewModel {
    /**
     * Parameters passed by the caller play no part, and a missing FilterRepository definition
     * makes scope.get throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FilterViewModel =
        FilterViewModel(
            scope.get<FilterRepository>()
        )
}
