package com.telnedex.beymen.ui.customervalidate

import androidx.lifecycle.ViewModel
import com.telnedex.beymen.model.responses.CustomerValidateResponse
import com.telnedex.beymen.model.responses.ValidateOTPModel
import com.telnedex.beymen.utils.LiveEvent

/**
 * State of the customer validation screen: the validation response passed in by sign-up, the OTP
 * model that the chosen channel fills, and the events that the screen observes.
 */
class CustomerValidateViewModel : ViewModel() {
    lateinit var customerValidateResponse: CustomerValidateResponse
    var redirectToLogin: Boolean = false
    var validateOtpModel: ValidateOTPModel = ValidateOTPModel()

    var loginEvent: LiveEvent<Any> = LiveEvent()
    var otpValidatedEvent: LiveEvent<ValidateOTPModel> = LiveEvent()
    var validateCustomerEvent: LiveEvent<Any> = LiveEvent()
    var sendOtpEvent: LiveEvent<Any> = LiveEvent()
    var verifyOtpEvent: LiveEvent<Any> = LiveEvent()
    var resendOtpEvent: LiveEvent<Any> = LiveEvent()
    var errorEvent: LiveEvent<Any> = LiveEvent()
}
