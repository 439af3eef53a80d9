/*
 * Resolves a LoginRepository from the Koin scope and wraps it in a new LoginViewModel; shaped as a
 * Koin definition, it ignores the injection parameters.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.repository.LoginRepository
import com.telnedex.beymen.viewmodel.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleViewModelModuleClosure1x1 : Function2<Scope, ParametersHolder, LoginViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViewModel {
        val repository: LoginRepository = scope.get()
        return LoginViewModel(repository)
    }
}
