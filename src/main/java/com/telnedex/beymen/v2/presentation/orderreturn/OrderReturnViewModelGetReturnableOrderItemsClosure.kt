/*
 * Collects the repository flow of returnable items for one order and shipment and folds each
 * emission into mutableUiState. Loading sets the flag. Success stores the response and clears the
 * flag. Error stores the message and clears the flag. collectLatest cancels unfinished handling of
 * an emission when a newer one arrives. A success that yields exactly one item, while
 * productReasons is empty, also goes through upsertProduct.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Loads the returnable items of a shipment and mirrors the network state into the UI state.
 * When exactly one item is returnable and nothing is selected yet, that item is preselected.
 */
internal class OrderReturnViewModelGetReturnableOrderItemsClosure(
    private val viewModel: OrderReturnViewModel,
    private val orderId: String,
    private val shipmentNumber: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used. The cast throws ClassCastException if repository is any
     * other type. The call suspends until the flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.repository as EasyReturnsRepositoryImpl).getReturnableOrderItems(orderId, shipmentNumber)
            .collectLatest { value ->
                when (value) {
                    is NetworkResult.OnLoading -> viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = true
                        )
                    }

                    is NetworkResult.OnSuccess -> {
                        // copy changes only these two fields, so an errorMessage set by an earlier
                        // error stays in the state.
                        viewModel.mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                cancellableOrderItemsResponse = value.data
                            )
                        }
                        // A null data or null OrderItems skips this step. With one item and no
                        // reasons yet, that item is wrapped with index 0 and a null reason. With
                        // two items, or an existing reason, nothing happens.
                        value.data?.OrderItems?.takeIf { it.size == 1 && viewModel.productReasons.isEmpty() }
                            ?.let {
                                viewModel.upsertProduct(
                                    ProductAndReasonForCancellation(
                                        0,
                                        it[0],
                                        null
                                    )
                                )
                            }
                    }

                    is NetworkResult.OnError -> viewModel.mutableUiState.update {
                        // The previous response is kept, so the UI can still show earlier items
                        // next to the error.
                        it.copy(
                            isLoading = false,
                            errorMessage = value.message
                        )
                    }
                }
            }
    }
}
