/*
 * Koin factory that builds SignedUserChangePasswordViewModel around the
 * SignedUserChangePasswordRepository from the same package, resolved through the calling scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.signedUserChangePassword.SignedUserChangePasswordRepository
import com.telnedex.beymen.signedUserChangePassword.SignedUserChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x33 : (Scope, ParametersHolder) -> SignedUserChangePasswordViewModel {
    /**
     * Parameters passed at injection time are ignored, and only the scope is used for the lookup.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SignedUserChangePasswordViewModel =
        SignedUserChangePasswordViewModel(
            scope.get<SignedUserChangePasswordRepository>()
        )
}
