/*
 * Holds one immutable snapshot of the order-return screen's data; every field defaults to false or
 * null, so a default instance means nothing loaded yet, no error, and no items, reasons or
 * deeplink.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse

data class OrderReturnUiState(
    val isLoading: Boolean = false,
    val isLoadingReturnReasonsList: Boolean = false,
    val errorMessage: String? = null,
    val cancellableOrderItemsResponse: CancellableOrderItemsResponse? = null,
    val returnReasonsItem : List<CancelReasonsItem>? = null,
    val deeplinkResponseModel: DeeplinkResponseModel ?= null
)
