/*
 * Suspending block run by getCancellableOrderItem with ids that are never null. It collects the
 * repository flow for that order and seller, toggles isLoading, and stores the response or the
 * error message. On success it may also add a product to the view model's selection.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class OrderCancellationViewModelGetCancellableOrderItemClosure(
    private val viewModel: OrderCancellationViewModel,
    private val orderId: String,
    private val sellerCode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getCancellableOrderItem(
            orderId,
            sellerCode,
        ).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    viewModel.mutableUiState.update { it.copy(isLoading = true) }
                }

                is NetworkResult.OnSuccess -> {
                    // The response is stored before any preselection, so the screen and
                    // areMainItemsSelected see it first.
                    viewModel.mutableUiState.update {
                        it.copy(
                            cancellableOrderItemsResponse = result.data,
                            isLoading = false
                        )
                    }
                    // a single cancellable item is preselected
                    result.data?.OrderItems?.let {
                        // Only a list of exactly one item is preselected. Zero or several items
                        // leave the selection untouched.
                        if (it.size == 1){
                            viewModel.addOrUpdateProduct(
                                ProductAndReasonForCancellation(
                                    orderItem = it[0]
                                )
                            )
                        }
                    }
                }

                is NetworkResult.OnError -> {
                    // An earlier cancellableOrderItemsResponse and any earlier selection are kept.
                    viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                }
            }
        }
    }
}
