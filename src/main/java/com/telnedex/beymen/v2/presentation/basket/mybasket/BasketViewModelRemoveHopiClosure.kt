/*
 * Removes Hopi from the basket through the repository. Loading and error states are written to the
 * UI state, and on success the price summary and basket content are reloaded.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class BasketViewModelRemoveHopiClosure(
    private val viewModel: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An error stops the loading indicator and shows the result's message. Loading clears any
        // earlier error.
        viewModel.repository.removeHopi().collectLatest { result ->
            when (result) {
                is NetworkResult.OnError -> viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                is NetworkResult.OnLoading -> viewModel.mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
                is NetworkResult.OnSuccess -> {
                    // Success clears both loading and error before the two reloads start.
                    viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = null) }
                    viewModel.getPriceSummary()
                    viewModel.getBasketContent()
                }
            }
        }
    }
}
