/*
 * Collects the repository's returnable-items flow for one order and shipment and mirrors its
 * loading and error states into the view model's UI state. On success it keeps only the items the
 * user chose for return and records whether the order is an enterprise order. When an order id
 * exists, it then starts the payment-info request for the chosen item ids in its own view-model
 * coroutine. Because collectLatest is used, a new emission cancels handling of the previous one.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ReturnRequestViewModelGetReturnableOrderItemsClosure(
    private val viewModel: ReturnRequestViewModel,
    private val orderId: String?,
    private val shipmentNumber: String?,
    private val returnData: ArrayList<CancelReturnItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null order id or shipment number is sent as an empty string.
        viewModel.easyReturnsRepositoryImpl.getReturnableOrderItems(orderId.orEmpty(), shipmentNumber.orEmpty()).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel.uiStateFlow.update { it.copy(isLoadingReturnableOrderItems = true) }

                is NetworkResult.OnSuccess<*> -> {
                    val data = result.data as CancellableOrderItemsResponse?
                    // Only the order items that were selected for return
                    val cancellableItems: List<CancellableOrderItem> = data?.OrderItems?.filter { cancellableItem ->
                        returnData.any { it.orderItemId == cancellableItem.OrderItemID }
                    }.orEmpty()

                    // For example, chosen ids {5, 7} against response items 5, 6 and 7 give [5,
                    // 7].
                    val orderItemsRequestModel = cancellableItems.map { it.OrderItemID }

                    viewModel.uiStateFlow.update {
                        it.copy(
                            isLoadingReturnableOrderItems = false,
                            isCorporate = data?.IsEnterpriseOrder
                        )
                    }

                    if (orderId != null) {
                        // toInt expects orderId to hold a decimal Int and throws otherwise.
                        val request = OrderPaymentInfoRequest(orderId.toInt(), orderItemsRequestModel)
                        // The request is launched in viewModelScope rather than as a child of this
                        // collector, so a later emission does not cancel it.
                        viewModel.viewModelScope.launch(
                            block = ReturnRequestViewModelGetOrderPaymentInfoClosure(viewModel, request)
                        )
                    }
                }

                is NetworkResult.OnError -> {
                    // An error clears the loading flag and stores the message, so the spinner
                    // never stays on.
                    viewModel.uiStateFlow.update { it.copy(isLoadingReturnableOrderItems = false, errorMessage = result.message) }
                }
                else -> {}
            }
        }
    }
}
