/*
 * True when the OTP code error or the shared request error message is non-null; the phone number
 * value itself is not read.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

internal class BasketImfCardsViewModelIsOtpPhoneNumberValidationErrorClosure2(
    private val viewModel: BasketImfCardsViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.otpCodeError.value != null || viewModel.mutableUiState.value.errorMessage != null
    }
}
