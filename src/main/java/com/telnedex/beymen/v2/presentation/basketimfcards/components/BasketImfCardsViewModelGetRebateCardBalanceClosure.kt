/*
 * Collects the card-balance request flow and mirrors each result into the view model's shared UI
 * state, storing the response object directly instead of mapping it. Loading raises the flag,
 * success clears any error and saves the balance, and an error clears loading and keeps the
 * message.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import com.telnedex.beymen.v2.data.model.request.basketimfcards.RebateCardBalanceRequestModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class BasketImfCardsViewModelGetRebateCardBalanceClosure(
    private val viewModel: BasketImfCardsViewModel,
    private val requestModel: RebateCardBalanceRequestModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of an earlier result if a newer one arrives before that
        // handling finishes.
        viewModel.repository.getRebateCardBalance(requestModel).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    viewModel.mutableUiState.update { it.copy(isLoading = true) }
                }

                is NetworkResult.OnSuccess -> {
                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            rebateCardBalanceInformation = result.data
                        )
                    }
                    // A successful but empty body leaves the current step unchanged.
                    if (result.data != null) {
                        viewModel.updateStep(BasketImfCardsStep.CardBalanceStep)
                    }
                }

                is NetworkResult.OnError -> {
                    viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                }
            }
        }
    }
}
