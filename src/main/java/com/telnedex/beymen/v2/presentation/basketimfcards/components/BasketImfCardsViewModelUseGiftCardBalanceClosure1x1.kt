package com.telnedex.beymen.v2.presentation.basketimfcards.components

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/**
 * Updates the view model's UI state for each result of the gift card balance
 * request: loading, success, or the error variant with
 * [BasketImfCardsUiState.errorMessage].
 */
internal class BasketImfCardsViewModelUseGiftCardBalanceClosure1x1(
    private val viewModel: BasketImfCardsViewModel,
) : suspend (NetworkResult<*>) -> Unit {
    /**
     * Called once per emitted result; each branch replaces the whole state atomically through
     * update, so concurrent emissions cannot lose fields.
     */
    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.mutableUiState.update { it.copy(isLoading = true) }
            is NetworkResult.OnSuccess -> viewModel.mutableUiState.update {
                // Success clears any earlier error, so a retry after a failure leaves no stale
                // message shown.
                it.copy(isLoading = false, errorMessage = null, isSuccessfulUseOfBalance = true)
            }
            is NetworkResult.OnError -> viewModel.mutableUiState.update {
                // Error leaves isSuccessfulUseOfBalance untouched, so a prior success flag survives a later
                // failure.
                it.copy(isLoading = false, errorMessage = result.message)
            }
            else -> Unit
        }
    }
}
