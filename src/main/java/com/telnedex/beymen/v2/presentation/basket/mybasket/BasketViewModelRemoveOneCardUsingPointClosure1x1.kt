/*
 * Handles each network result from removing one-card point usage. It turns loading and error into
 * UI state, and after success it refreshes the price summary and the basket content.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class BasketViewModelRemoveOneCardUsingPointClosure1x1(
    private val viewModel: BasketViewModel,
) : suspend (NetworkResult<*>) -> Unit {
    /**
     * The star-projected result lets this handler take any payload type, because only the state
     * and the error message are read.
     */
    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnError -> viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
            is NetworkResult.OnLoading -> viewModel.mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
            is NetworkResult.OnSuccess -> {
                viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = null) }
                viewModel.getPriceSummary()
                viewModel.getBasketContent()
            }
        }
    }
}
