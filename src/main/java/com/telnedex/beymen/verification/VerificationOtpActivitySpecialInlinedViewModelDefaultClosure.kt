/*
 * Supplies the OTP view model on demand by asking Koin for it, with the given activity as owner.
 */
package com.telnedex.beymen.verification

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VerificationOtpActivitySpecialInlinedViewModelDefaultClosure(private val owner: ComponentActivity) : () -> VerificationOtpViewModel {

    /**
     * Both stay null, so Koin resolves the unqualified definition with no parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: (() -> ParametersHolder)? = null

    override operator fun invoke(): VerificationOtpViewModel = owner.getViewModel<VerificationOtpViewModel>(qualifier, parameters = parameters)
}
