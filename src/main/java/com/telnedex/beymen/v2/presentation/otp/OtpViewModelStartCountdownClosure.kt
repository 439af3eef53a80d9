/*
 * Drives the OTP countdown by writing to the view model's second counter and UI state from one
 * suspending loop.
 */
package com.telnedex.beymen.v2.presentation.otp

import com.telnedex.beymen.v2.presentation.otp.util.OtpUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class OtpViewModelStartCountdownClosure(
    private val viewModel: OtpViewModel
) : suspend (CoroutineScope) -> Unit {
    // Publishes the remaining seconds once per second, flagging the UI state when zero is reached.
    override suspend fun invoke(scope: CoroutineScope) {
        // Inclusive range: a start of 3 emits 3, 2, 1, 0, while a negative start skips the loop
        // and leaves isTimeFinished unset.
        for (second in viewModel.countdownSeconds downTo 0) {
            viewModel.remainingSeconds.value = second
            if (second == 0) {
                viewModel._uiState.update { currentState: OtpUiState ->
                    currentState.copy(isTimeFinished = true)
                }
            }
            // This also runs after zero, so the call returns one second after the finished flag is
            // set.
            delay(1000L)
        }
    }
}
