/*
 * Supplies UpdatePasswordViewModel to Koin as a scope-and-parameters function; each call builds a
 * new instance and fetches its one dependency from the given scope by type.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.updatePassword.UpdatePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x8 : Function2<Scope, ParametersHolder, UpdatePasswordViewModel> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): UpdatePasswordViewModel = UpdatePasswordViewModel(
        scope.get(parameters = null)
    )

    companion object {
        val updatePasswordViewModelFactory: ViewModelModuleViewModelModuleClosure1x8 = ViewModelModuleViewModelModuleClosure1x8()
    }
}
