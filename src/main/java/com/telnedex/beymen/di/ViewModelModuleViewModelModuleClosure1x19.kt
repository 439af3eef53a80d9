/*
 * Builds a SignUpViewModel from the SignUpRepository that Koin resolves in the given scope; the
 * ParametersHolder argument is never read by this code.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.SignUpRepository
import com.telnedex.beymen.viewmodel.SignUpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x19 : Function2<Scope, ParametersHolder, SignUpViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpViewModel {
        val repository: SignUpRepository = scope.get()
        return SignUpViewModel(repository)
    }
}
