/*
 * Koin definition for SearchResultViewModel, written as an expression body; the parameters are
 * ignored.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.SearchResultRepository
import com.telnedex.beymen.viewmodel.SearchResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x24 : Function2<Scope, ParametersHolder, SearchResultViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchResultViewModel =
            with(scope.get<SearchResultRepository>()) {
                SearchResultViewModel(this)
            }
}
