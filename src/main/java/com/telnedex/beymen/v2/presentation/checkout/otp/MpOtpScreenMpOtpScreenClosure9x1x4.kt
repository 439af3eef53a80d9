/*
 * Requests a phone OTP and then starts the countdown, in that order.
 */
package com.telnedex.beymen.v2.presentation.checkout.otp

import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel

internal class MpOtpScreenMpOtpScreenClosure9x1x4(

    private val viewModel: AddNewCardViewModel

) : () -> Unit {

    override fun invoke() {

        viewModel.initiatePhoneOtpRequest()

        // Runs only after the request call has returned.
        viewModel.startCountdown()

    }

}
