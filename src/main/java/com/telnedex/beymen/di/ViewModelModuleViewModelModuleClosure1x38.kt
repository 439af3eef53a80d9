/*
 * Creates VerificationPhoneViewModel for Koin, injecting the VerificationRepository obtained
 * through the given scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.verification.VerificationPhoneViewModel
import com.telnedex.beymen.verification.VerificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x38 : (Scope, ParametersHolder) -> VerificationPhoneViewModel {
    /**
     * Like the OTP view model's factory, this uses VerificationRepository and does not read the
     * injection parameters.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VerificationPhoneViewModel =
        VerificationPhoneViewModel(
            scope.get<VerificationRepository>()
        )
}
