/*
 * Koin definition that produces ChangePasswordViewModel with the ChangePasswordRepository resolved
 * in the scope passed by Koin.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.changePassword.ChangePasswordRepository
import com.telnedex.beymen.changePassword.ChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x4 : (Scope, ParametersHolder) -> ChangePasswordViewModel {
    /**
     * This is separate from the signed-in user's password change factory, which resolves its own
     * repository type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChangePasswordViewModel =
        ChangePasswordViewModel(
            scope.get<ChangePasswordRepository>()
        )
}
