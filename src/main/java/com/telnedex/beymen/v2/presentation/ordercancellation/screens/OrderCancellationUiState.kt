/*
 * An immutable screen snapshot with every field defaulted, so a fresh instance means nothing
 * loaded and no error. The cancel reasons list has its own loading flag.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse

data class OrderCancellationUiState(
    val isLoading: Boolean = false,
    val isLoadingCancelReasonsList: Boolean = false,
    val errorMessage: String? = null,
    val cancellableOrderItemsResponse: CancellableOrderItemsResponse? = null,
    val cancelReasonsItem: List<CancelReasonsItem>? = null
)
