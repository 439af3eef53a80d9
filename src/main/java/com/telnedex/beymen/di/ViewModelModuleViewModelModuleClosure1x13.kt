/*
 * Builds a SearchViewModel around the SearchRepository resolved from the Koin scope; the object
 * holds no state, so every invocation returns a fresh view model.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.SearchRepository
import com.telnedex.beymen.viewmodel.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x13 : Function2<Scope, ParametersHolder, SearchViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchViewModel {
        val repository: SearchRepository = scope.get()
        return SearchViewModel(repository)
    }
}
