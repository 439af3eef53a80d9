package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Rebate kartını kaldırır ve sonuca göre ekran durumunu günceller.
 */
class BasketViewModelRemoveRebateCardClosure(
    private val viewModel: BasketViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.removeRebateCard()
            .collectLatest { result ->
                when (result) {
                    is NetworkResult.OnError -> {
                        // An error ends loading and shows the message; any other result kinds
                        // reach the empty branch and change nothing.
                        viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                    }

                    is NetworkResult.OnLoading -> {
                        viewModel.mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
                    }

                    is NetworkResult.OnSuccess -> {
                        // The rebate card data is dropped before the loading flag is reset, so the
                        // screen never shows a finished state with a removed card.
                        viewModel.mutableRebateAndGiftCard.update { it.copy(rebateCardData = null) }
                        viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = null) }
                        // The rebate check is re-run in viewModelScope only after the card is
                        // cleared from state, so its answer fills rebateCardData anew.
                        viewModel.viewModelScope.launch(block = BasketViewModelCheckRebateCardClosure(viewModel))
                        viewModel.getPriceSummary()
                        viewModel.getBasketContent()
                    }

                    else -> {}
                }
            }
    }
}
