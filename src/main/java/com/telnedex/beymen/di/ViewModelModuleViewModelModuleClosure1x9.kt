/*
 * Supplies ForgotPasswordViewModel to Koin as a scope-and-parameters function; each call builds a
 * new instance and fetches its one dependency from the given scope by type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.viewmodel.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x9 : Function2<Scope, ParametersHolder, ForgotPasswordViewModel> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): ForgotPasswordViewModel = ForgotPasswordViewModel(
        scope.get(parameters = null)
    )

    companion object {
        val forgotPasswordViewModelFactory: ViewModelModuleViewModelModuleClosure1x9 = ViewModelModuleViewModelModuleClosure1x9()
    }
}
