/*
 * Checks fast availability for one store and a list of products, and writes each network result
 * into the basket view model's UI state. It runs as a suspend block given a coroutine scope, which
 * it does not read. Because the flow is collected with collectLatest, a new emission cancels
 * unfinished handling of the previous one.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.model.request.CheckFastAvailabilityProducts
import com.telnedex.beymen.v2.data.model.request.CheckFastAvailabilityRequest
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class BasketViewModelCheckFastAvailabilityClosure(
    private val viewModel: BasketViewModel,
    private val storeId: Int,
    private val products: List<CheckFastAvailabilityProducts>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fastRepository.checkFastAvailability(CheckFastAvailabilityRequest(storeId, products)).collectLatest {
            when (it) {
                is NetworkResult.OnLoading -> {
                    // Loading clears any earlier error message, so an old error is not shown while
                    // this request is running.
                    viewModel.mutableUiState.update { state -> state.copy(errorMessage = null) }
                }

                is NetworkResult.OnError -> viewModel.mutableUiState.update { state -> state.copy(errorMessage = it.message) }

                is NetworkResult.OnSuccess -> {
                    // The response payload is stored directly as showFastSuccessDialog, and
                    // errorMessage is left as the loading step set it.
                    viewModel.mutableUiState.update { state -> state.copy(showFastSuccessDialog = it.data) }
                }
            }
        }
    }
}
