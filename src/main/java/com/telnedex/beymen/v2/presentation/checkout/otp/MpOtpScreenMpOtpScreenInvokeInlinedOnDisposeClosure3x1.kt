package com.telnedex.beymen.v2.presentation.checkout.otp

import androidx.compose.runtime.DisposableEffectResult
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel

class MpOtpScreenMpOtpScreenInvokeInlinedOnDisposeClosure3x1(

    private val viewModel: AddNewCardViewModel

) : DisposableEffectResult {

    override fun dispose() {

        // Runs when the effect leaves composition, so a pending card registration does not outlive
        // the OTP screen.
        viewModel.clearRegisterCard()

        viewModel.countdownJob?.cancel()

    }

}
