/*
 * Updates one basket item's quantity and gift flag through the repository flow and maps each
 * result onto the shared UI state. Loading shows the spinner and clears errors, and an error stops
 * the spinner and shows its message. Success stops the spinner and reloads both the basket content
 * and the price summary.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Sepetteki bir ürünün güncelleme aksiyonunu temsil eder.
 */
class BasketViewModelUpdateBasketItemClosure(
    private val viewModel: BasketViewModel,
    private val variantId: String,
    private val quantity: String,
    private val isGift: Boolean?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // variantId and quantity are passed on as the strings received, and isGift may be null.
        viewModel.repository.updateBasketItem(
            variantId,
            quantity,
            isGift
        ).collectLatest { result ->
            when (result) {
                is NetworkResult.OnError -> {
                    viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                }

                is NetworkResult.OnLoading -> {
                    viewModel.mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
                }

                is NetworkResult.OnSuccess -> {
                    viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = null) }
                    viewModel.getBasketContent()
                    viewModel.getPriceSummary()
                }
            }
        }
    }
}
