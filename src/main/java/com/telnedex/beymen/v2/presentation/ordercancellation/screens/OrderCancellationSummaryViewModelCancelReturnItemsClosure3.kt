/*
 * Works as a suspend lambda that takes a CoroutineScope, so a caller can launch it as a coroutine
 * body. It wraps the given items in one request and turns each emitted repository result into one
 * atomic copy of the shared state. isLoading stays raised while the request is in flight and ends
 * false after either a response or an error message.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItemRequest
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Sends the cancel request and mirrors each network state into the view model's UI state.
internal class OrderCancellationSummaryViewModelCancelReturnItemsClosure3(
    private val viewModel: OrderCancellationSummaryViewModel,
    private val cancelReturnItemLists: List<CancelReturnItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handler for an older emission when a newer one arrives, but
        // each handler is a single non-suspending update, so every state change still lands whole.
        viewModel.repository.cancelReturnItems(CancelReturnItemRequest(cancelReturnItemLists)).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel._uiState.update { it.copy(isLoading = true) }
                is NetworkResult.OnSuccess -> {
                    viewModel._uiState.update {
                        // errorMessage is cleared here, so an error from an earlier call does not
                        // stay visible after success.
                        it.copy(
                            isLoading = false,
                            cancelReturnOrderItemResponse = result.data,
                            errorMessage = null
                        )
                    }
                }
                is NetworkResult.OnError -> viewModel._uiState.update {
                    // An error keeps any earlier cancelReturnOrderItemResponse, so the message can
                    // sit beside data from a past success.
                    it.copy(
                        isLoading = false,
                        errorMessage = result.message
                    )
                }
            }
        }
    }
}
