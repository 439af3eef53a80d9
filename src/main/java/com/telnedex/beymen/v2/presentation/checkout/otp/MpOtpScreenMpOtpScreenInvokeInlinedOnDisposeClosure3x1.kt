package com.telnedex.beymen.v2.presentation.checkout.otp

import androidx.compose.runtime.DisposableEffectResult
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel
import kotlinx.coroutines.flow.update

class MpOtpScreenMpOtpScreenInvokeInlinedOnDisposeClosure3x1(

    private val viewModel: AddNewCardViewModel

) : DisposableEffectResult {

    override fun dispose() {

        // Runs when the effect leaves composition, so neither a pending card registration nor a run
        // out code outlives the OTP screen (the next one would close at once).
        viewModel.clearRegisterCard()
        viewModel.mutableOtpState.update { it.copy(isTimeFinished = false) }

        viewModel.countdownJob?.cancel()

    }

}
