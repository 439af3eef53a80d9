/*
 * Suspending block run by getCancelReasonsList. It collects the repository's cancel-reasons flow
 * and maps each NetworkResult onto the UI state: loading sets isLoadingCancelReasonsList, success
 * stores the reasons, and error stores the message. collectLatest drops work on an older emission
 * when a newer one arrives.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class OrderCancellationViewModelGetCancelReasonsListClosure(
    private val viewModel: OrderCancellationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getCancelReasonsList().collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel.mutableUiState.update {
                    it.copy(isLoadingCancelReasonsList = true)
                }

                is NetworkResult.OnSuccess -> viewModel.mutableUiState.update {
                    it.copy(isLoadingCancelReasonsList = false, cancelReasonsItem = result.data)
                }

                is NetworkResult.OnError -> viewModel.mutableUiState.update {
                    // The earlier cancelReasonsItem is kept. This flag is separate from isLoading,
                    // which tracks the order items request.
                    it.copy(isLoadingCancelReasonsList = false, errorMessage = result.message)
                }
            }
        }
    }
}
