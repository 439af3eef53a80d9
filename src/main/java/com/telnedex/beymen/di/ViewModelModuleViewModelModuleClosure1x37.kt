/*
 * Koin factory that creates VerificationOtpViewModel with the VerificationRepository resolved from
 * the scope.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.verification.VerificationOtpViewModel
import com.telnedex.beymen.verification.VerificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x37 : (Scope, ParametersHolder) -> VerificationOtpViewModel {
    /**
     * The factory for VerificationPhoneViewModel resolves the same repository type, so both view
     * models get whatever instance Koin hands out.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VerificationOtpViewModel =
        VerificationOtpViewModel(
            scope.get<VerificationRepository>()
        )
}
