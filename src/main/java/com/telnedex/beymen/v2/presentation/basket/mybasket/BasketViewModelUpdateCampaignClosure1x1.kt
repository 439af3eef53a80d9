package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

/**
 * Kampanya güncelleme sonucunu işler.
 */
class BasketViewModelUpdateCampaignClosure1x1(
    private val viewModel: BasketViewModel
) : suspend (NetworkResult<*>) -> Unit {
    override suspend fun invoke(value: NetworkResult<*>) {
        when (value) {
            is NetworkResult.OnError -> {
                viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = value.message) }
            }

            is NetworkResult.OnLoading -> {
                viewModel.mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
            }

            is NetworkResult.OnSuccess -> {
                // Success reloads the basket and its price summary and leaves isLoading unchanged;
                // any reset of the flag must come from that reload.
                viewModel.getBasketContent()
                viewModel.getPriceSummary()
            }
        }
    }
}
