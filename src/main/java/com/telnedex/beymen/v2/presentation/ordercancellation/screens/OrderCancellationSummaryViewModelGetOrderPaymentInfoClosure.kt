/*
 * Runs the payment info lookup as a suspend lambda over a CoroutineScope. The given request goes
 * straight to the repository, and each emitted result becomes one atomic copy of the shared state,
 * with loading cleared on success or error.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Loads the order payment info and mirrors each network state into the view model's UI state.
internal class OrderCancellationSummaryViewModelGetOrderPaymentInfoClosure(
    private val viewModel: OrderCancellationSummaryViewModel,
    private val data: OrderPaymentInfoRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getOrderPaymentInfo(data).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel._uiState.update { it.copy(isLoading = true) }
                is NetworkResult.OnSuccess -> {
                    viewModel._uiState.update {
                        // Unlike the cancel closure, success here leaves errorMessage as it was.
                        // An error from an earlier failed call therefore stays in state beside the
                        // new payment info.
                        it.copy(
                            isLoading = false,
                            orderPaymentInfo = result.data
                        )
                    }
                }
                is NetworkResult.OnError -> viewModel._uiState.update {
                    // Any orderPaymentInfo from an earlier success is kept.
                    it.copy(
                        isLoading = false,
                        errorMessage = result.message
                    )
                }
            }
        }
    }
}
