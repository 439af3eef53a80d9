/*
 * Collects the repository's return-reasons flow and mirrors loading, data and errors into the view
 * model's UI state. It uses its own isLoadingReturnReasonsList flag, so it can run alongside the
 * deep-link load without clearing that request's isLoading. Each update copies the current state
 * atomically.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class OrderReturnViewModelGetReturnReasonsListClosure(
    private val viewModel: OrderReturnViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getReturnReasonsList().collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel.mutableUiState.update {
                    it.copy(isLoadingReturnReasonsList = true)
                }

                is NetworkResult.OnSuccess -> viewModel.mutableUiState.update {
                    it.copy(
                        isLoadingReturnReasonsList = false,
                        returnReasonsItem = result.data
                    )
                }

                is NetworkResult.OnError -> viewModel.mutableUiState.update {
                    // errorMessage is shared with the deep-link load, so whichever request fails
                    // last decides the message shown.
                    it.copy(isLoadingReturnReasonsList = false, errorMessage = result.message)
                }

            }
        }
    }
}
