/*
 * True when the gift card number error, rebate card number error or shared request error message
 * is non-null; the PIN error is not checked.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

internal class BasketImfCardsViewModelIsGiftCardHasValidationErrorClosure2(
    private val viewModel: BasketImfCardsViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.giftCardNumberError.value != null ||
            viewModel.rebateCardNumberError.value != null ||
            viewModel.mutableUiState.value.errorMessage != null
    }
}
