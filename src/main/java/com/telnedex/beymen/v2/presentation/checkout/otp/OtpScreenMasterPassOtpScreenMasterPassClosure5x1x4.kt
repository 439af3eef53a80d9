/*
 * Wraps a no-argument callback that asks the view model for a phone OTP and then starts its
 * countdown.
 */
package com.telnedex.beymen.v2.presentation.checkout.otp

import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel

internal class OtpScreenMasterPassOtpScreenMasterPassClosure5x1x4(private val viewModel: PaymentOptionsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.initiatePhoneOtpRequest()
        viewModel.startCountdown()
    }
}
