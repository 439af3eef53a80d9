/*
 * Turns the products chosen on the summary screen into one list of cancel request items and starts
 * sending it in the view model's coroutine scope. Promotion products are added first, then the
 * user's chosen products, each with its cancel reason text and ID.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import kotlinx.coroutines.launch

class OrderCancellationSummaryScreenOrderCancellationSummaryScreenClosure5x1x2x1x1(
    private val viewModel: OrderCancellationSummaryViewModel,
    private val productAndReasonForCancellation: List<ProductAndReasonForCancellation?>?,
    private val promotionProducts: ArrayList<CancellableOrderItem>?
) : Function0<Unit> {
    override fun invoke() {
        // A new list is built on each call, so repeated calls never add the same items twice.
        val list = ArrayList<CancelReturnItem>()
        // Promotion products are sent as returns tied to their main items
        promotionProducts?.forEach {
            // Reason fields stay empty with ID 0 and the item is marked free of charge, because
            // only mainItemIds link it to a product.
            list.add(
                CancelReturnItem(
                    orderItemId = it.OrderItemID,
                    reason = "",
                    reasonId = 0,
                    imagesToUpload = null,
                    customReasonDescription = "",
                    cargoCode = "",
                    isReturnable = false,
                    isAdd = false,
                    shouldCustomDescription = false,
                    shouldImageToUpload = false,
                    IsFreeOfCharge = true,
                    mainItemIds = it.mainItemIds
                )
            )
        }
        productAndReasonForCancellation?.forEach {
            // A null entry or missing order item gives orderItemId 0. A missing reason gives an
            // empty reason text and reasonId 0.
            list.add(
                CancelReturnItem(
                    orderItemId = it?.orderItem?.OrderItemID ?: 0,
                    reason = it?.reason?.reasonText ?: "",
                    reasonId = it?.reason?.ID ?: 0,
                    imagesToUpload = null,
                    cargoCode = "",
                    isReturnable = false,
                    isAdd = false,
                    shouldCustomDescription = false,
                    shouldImageToUpload = false
                )
            )
        }
        // The request is launched even when both lists are null and the list is empty. It is
        // cancelled along with viewModelScope when the view model is cleared.
        viewModel.viewModelScope.launch(
            block = OrderCancellationSummaryViewModelCancelReturnItemsClosure3(viewModel, list)
        )
    }
}
