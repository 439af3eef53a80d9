/*
 * Builds the state of the return summary screen. It loads a shipment's returnable items and pairs
 * the items the user chose with their CancelReturnItem entries to form product rows. It then
 * requests refund payment info for those items. Every result goes into one MutableStateFlow, which
 * screens read as uiState. The two closure classes in this package write to that same flow and
 * reach the network through the repository field. Payment info is requested only after the item
 * request succeeds, and only when orderId parses as an Int.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepository
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReturnRequestSummaryViewModel @Inject constructor(
    repository: EasyReturnsRepositoryImpl
) : ViewModel() {

    /**
     * The field is typed as the interface, but the closure classes cast it back to
     * EasyReturnsRepositoryImpl. That cast holds because the constructor accepts only that class.
     */
    val repository: EasyReturnsRepository = repository

    /**
     * This is public and mutable because the closure classes write into it directly. Every write
     * goes through update, which atomically swaps in a modified copy, so concurrent writers do not
     * drop each other's fields.
     */
    val mutableUiState = MutableStateFlow(ReturnRequestSummaryUiState())
    val uiState: StateFlow<ReturnRequestSummaryUiState> = mutableUiState.asStateFlow()

    fun findReturnItem(
        orderItemId: Int,
        returnData: ArrayList<CancelReturnItem>
    ): CancelReturnItem? {
        // This is a linear scan that returns the first entry whose orderItemId matches. It returns
        // null for an empty list or no match. With IDs [3, 7, 7] and orderItemId 7, it returns the
        // entry at index 1.
        returnData.forEach {
            if (orderItemId == it.orderItemId) {
                return it
            }
        }
        return null
    }

    /**
     * Loads the shipment's returnable items, keeps those chosen for return (paired with their
     * return data as the summary's product rows), then asks for the refund amounts of those items.
     */
    fun getReturnableOrderItems(orderId: String?, shipmentNumber: String?, returnData: ArrayList<CancelReturnItem>) {
        viewModelScope.launch {
            // A null orderId or shipmentNumber is sent as an empty string. OnLoading and OnError
            // change only the loading flag and the error message, so earlier data stays in the
            // state.
            repository.getReturnableOrderItems(orderId.orEmpty(), shipmentNumber.orEmpty()).collectLatest { result ->
                when (result) {
                    is NetworkResult.OnLoading -> mutableUiState.update { it.copy(isLoading = true) }
                    is NetworkResult.OnError -> mutableUiState.update { it.copy(isLoading = false, errorMessage = result.message) }
                    is NetworkResult.OnSuccess -> {
                        // A null response gives an empty list. An item is kept only when its
                        // OrderItemID matches an entry in returnData, so items without return data
                        // never reach the summary.
                        val selected = result.data?.OrderItems.orEmpty().filter { findReturnItem(it.OrderItemID, returnData) != null }
                        // The non-null assertion inside holds because each item in selected
                        // already matched in the filter above. Each row takes product fields from
                        // the order item and the return choices (reason, images, cargo code,
                        // flags) from the matching CancelReturnItem.
                        val products = selected.map { item ->
                            val returnItem = findReturnItem(item.OrderItemID, returnData)!!
                            ProductReasonModel(
                                productId = item.ProductId,
                                productImage = item.ImageUrl,
                                brandName = item.AttributeValue3,
                                displayName = item.DisplayName,
                                priceType = PriceTypeAndPropertiesManager.fromOrderItem(item.orderItemToItemModel()),
                                attributeValue1 = item.AttributeValue1,
                                attributeValue2 = item.AttributeValue2,
                                variantDisplayName = item.variantDisplayName,
                                orderItemID = item.OrderItemID,
                                reason = returnItem.reason,
                                reasonId = returnItem.reasonId,
                                imagesToUpload = returnItem.imagesToUpload,
                                customReasonDescription = returnItem.customReasonDescription,
                                cargoCode = returnItem.cargoCode,
                                isReturnable = returnItem.isReturnable,
                                isAdd = returnItem.isAdd,
                                shouldCustomDescription = returnItem.shouldCustomDescription,
                                shouldImageToUpload = returnItem.shouldImageToUpload,
                                IsFreeOfCharge = returnItem.IsFreeOfCharge,
                                mainItemIds = returnItem.mainItemIds
                            )
                        }
                        mutableUiState.update {
                            it.copy(
                                isLoading = false,
                                cancellableOrderItemsResponse = result.data,
                                selectedOrderItems = selected,
                                productReasonModel = products,
                                isCorporate = result.data?.IsEnterpriseOrder
                            )
                        }
                        // For example, "1024" sends 1024 with the selected IDs, while null or
                        // "A12" skips the request. The coroutine is launched in viewModelScope,
                        // not as a child of this collector, so later emissions do not cancel it.
                        // Each OnSuccess starts another request.
                        orderId?.toIntOrNull()?.let { id ->
                            viewModelScope.launch(
                                block = ReturnRequestSummaryViewModelGetOrderPaymentInfoClosure(
                                    this@ReturnRequestSummaryViewModel,
                                    OrderPaymentInfoRequest(id, selected.map { it.OrderItemID })
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
