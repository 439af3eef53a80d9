/*
 * True when the balance field error or the shared request error message is non-null.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

internal class BasketImfCardsViewModelIsBalanceHasValidationErrorClosure2(
    private val viewModel: BasketImfCardsViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.balanceError.value != null || viewModel.mutableUiState.value.errorMessage != null
    }
}
