/*
 * Resolves the OneCardRepository from the scope and returns a new OneCardViewModel built on it; as
 * a Koin definition, it does not read its parameters.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.OneCardRepository
import com.telnedex.beymen.viewmodel.OneCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x21 : Function2<Scope, ParametersHolder, OneCardViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OneCardViewModel {
        val repository: OneCardRepository = scope.get()
        return OneCardViewModel(repository)
    }
}
