/*
 * Assembles a CustomerValidateViewModel for Koin by calling its no-argument constructor, then
 * assigning each event stream and the OTP model before returning it.
 */
package com.telnedex.beymen.di

import com.telnedex.beymen.model.responses.ValidateOTPModel
import com.telnedex.beymen.ui.customervalidate.CustomerValidateRepository
import com.telnedex.beymen.ui.customervalidate.CustomerValidateViewModel
import com.telnedex.beymen.utils.LiveEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ViewModelModuleViewModelModuleClosure1x39 : (Scope, ParametersHolder) -> CustomerValidateViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CustomerValidateViewModel {
        // Resolves CustomerValidateRepository from the scope, so a missing definition makes this
        // factory throw before the view model is built.
        val customerValidateRepository: CustomerValidateRepository = scope.get()
        val model = CustomerValidateViewModel()
        // Each of the five event fields gets its own new LiveEvent, and observers attached after
        // Koin returns the model see these instances.
        model.validateCustomerEvent = LiveEvent()
        model.sendOtpEvent = LiveEvent()
        model.verifyOtpEvent = LiveEvent()
        model.resendOtpEvent = LiveEvent()
        model.errorEvent = LiveEvent()
        // The OTP state starts as a freshly constructed ValidateOTPModel.
        model.validateOtpModel = ValidateOTPModel()
        return model
    }
}
