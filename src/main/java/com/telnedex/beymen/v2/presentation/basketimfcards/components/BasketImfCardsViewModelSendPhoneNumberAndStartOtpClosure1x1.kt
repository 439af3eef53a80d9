/*
 * Handles the result of sending the OTP phone number: loading and error update the shared UI
 * state, while success moves to the OTP step and starts a countdown in the view model's scope. The
 * countdown job is stored in activeJob so a later success can cancel it before starting a new one.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import androidx.lifecycle.viewModelScope

import com.telnedex.beymen.v2.data.util.network.NetworkResult

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class BasketImfCardsViewModelSendPhoneNumberAndStartOtpClosure1x1(
    private val viewModel: BasketImfCardsViewModel
) : suspend (NetworkResult<*>) -> Unit {
    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                viewModel.mutableUiState.update { it.copy(isLoading = true) }
            }

            is NetworkResult.OnSuccess -> {
                viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = null) }
                viewModel.updateStep(BasketImfCardsStep.CardFormOtpStep)
                // Cancelling first keeps a resend from running two countdowns that write
                // countdownDuration at the same time.
                viewModel.activeJob?.cancel()
                viewModel.activeJob = viewModel.viewModelScope.launch {
                    // Counts down from 180 seconds, then clears the phone number input.
                    var remainingSeconds = 180

                    // Emits 180 down to 0, which is 181 values each held for one second, so the
                    // phone number is cleared about 181 seconds after success.
                    while (remainingSeconds >= 0) {
                        viewModel.mutableUiState.update {
                            it.copy(countdownDuration = remainingSeconds)
                        }
                        delay(1_000)
                        remainingSeconds--
                    }

                    if (remainingSeconds == -1) {
                        viewModel.activeJob?.cancel()
                        viewModel.otpPhoneNumber.value = ""
                    }
                }
            }

            is NetworkResult.OnError -> {
                viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }
}
