/*
 * Removes the applied gift card through the repository and updates the UI state for each network
 * state. On success it clears the rebate and gift-card state and starts a fresh gift card check.
 * It then reloads the price summary and the basket content.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class BasketViewModelRemoveGiftCardClosure(
    private val viewModel: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.removeGiftCard().collectLatest { result ->
            when (result) {
                is NetworkResult.OnError -> viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                is NetworkResult.OnLoading -> viewModel.mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
                is NetworkResult.OnSuccess -> {
                    // Copies the state with its first constructor property set to null.
                    viewModel.mutableRebateAndGiftCard.update { it.copy(null) }
                    viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = null) }
                    // The check is launched in viewModelScope, not in this collector's coroutine.
                    // A later emission that restarts collectLatest therefore does not cancel it.
                    viewModel.viewModelScope.launch(block = BasketViewModelCheckGiftCardClosure(viewModel))
                    viewModel.getPriceSummary()
                    viewModel.getBasketContent()
                }
            }
        }
    }
}
