/*
 * Turns each result of the rebate card balance request into a change to the view model's UI state;
 * every branch goes through update, so each change is applied as one atomic copy of the current
 * state.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/**
 * Mirrors [BasketImfCardsViewModelUseGiftCardBalanceClosure1x1] for the rebate
 * card balance request.
 */
internal class BasketImfCardsViewModelUseRebateCardBalanceClosure1x1(
    private val viewModel: BasketImfCardsViewModel,
) : suspend (NetworkResult<*>) -> Unit {
    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.mutableUiState.update { it.copy(isLoading = true) }
            is NetworkResult.OnSuccess -> viewModel.mutableUiState.update {
                // Success also clears errorMessage, so an earlier failure no longer shows.
                it.copy(isLoading = false, errorMessage = null, isSuccessfulUseOfBalance = true)
            }
            is NetworkResult.OnError -> viewModel.mutableUiState.update {
                // isSuccessfulUseOfBalance is left as it was, so an earlier success stays true
                // after this error.
                it.copy(isLoading = false, errorMessage = result.message)
            }
            else -> Unit
        }
    }
}
