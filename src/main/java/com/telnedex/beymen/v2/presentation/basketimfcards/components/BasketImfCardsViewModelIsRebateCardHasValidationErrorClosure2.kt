/*
 * True when the gift card number, rebate card number or gift card PIN error, or the shared request
 * error message, is non-null.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

internal class BasketImfCardsViewModelIsRebateCardHasValidationErrorClosure2(
    private val viewModel: BasketImfCardsViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.giftCardNumberError.value != null ||
            viewModel.rebateCardNumberError.value != null ||
            viewModel.giftCardPinError.value != null ||
            viewModel.mutableUiState.value.errorMessage != null
    }
}
