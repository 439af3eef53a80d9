/*
 * Removes one basket item through the repository and mirrors each network state in the view
 * model's UI state. After a successful removal it asks the view model to reload the price summary
 * and the basket content, so the screen shows the new totals.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class BasketViewModelRemoveBasketItemClosure(
    private val viewModel: BasketViewModel,
    private val variantId: String,
    private val source: String?,
    private val isFavoriteAction: Boolean?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null source is sent to the repository as an empty string, so it never receives null.
        viewModel.repository.removeBasketItem(variantId, source.orEmpty()).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel.mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
                is NetworkResult.OnError -> viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                is NetworkResult.OnSuccess -> {
                    // The loading flag and the error are cleared together. shouldOpenFavorites is
                    // true only when isFavoriteAction is exactly false, so both null and true
                    // leave it false.
                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            shouldOpenFavorites = isFavoriteAction == false,
                        )
                    }
                    // The price summary reload is requested before the basket content reload.
                    viewModel.getPriceSummary()
                    viewModel.getBasketContent()
                }
            }
        }
    }
}
