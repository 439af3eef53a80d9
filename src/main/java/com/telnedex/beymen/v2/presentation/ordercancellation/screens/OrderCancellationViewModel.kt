/*
 * Backs the order cancellation screen with two kinds of state: a StateFlow of screen data, and
 * Compose snapshot lists holding the selected products and the error entries. The two load methods
 * launch separate closure classes in viewModelScope. Each closure collects a repository flow,
 * writes into mutableUiState and may preselect a product through addOrUpdateProduct. The screen
 * reads uiState, edits the selection and error lists, and checks isValidationError and
 * areMainItemsSelected before it submits.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepository
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderCancellationViewModel @Inject constructor(
    repositoryImpl: EasyReturnsRepositoryImpl
) : ViewModel() {
    /**
     * Exposed as the interface type because the closure classes reach the repository through this
     * property.
     */
    val repository: EasyReturnsRepository = repositoryImpl

    /**
     * Left public so the closure classes can update it directly; observers get the read-only
     * uiState.
     */
    val mutableUiState = MutableStateFlow(OrderCancellationUiState())
    val uiState: StateFlow<OrderCancellationUiState> = mutableUiState.asStateFlow()

    //selected products to cancel
    val selectedProducts = mutableStateListOf<ProductAndReasonForCancellation?>()

    var errorStates = mutableStateListOf<ErrorState?>()

    /**
     * Recomputes whenever either snapshot list changes. For example, one selected product and no
     * error entries give false.
     */
    val isValidationError = derivedStateOf {
        errorStates.isNotEmpty() ||
                selectedProducts.isEmpty()
    }

    /**
     * Matches by OrderItemID. Returns false when there is no response or no PromotionItems.
     * Returns true when the flattened mainItemIds list is empty. Example: main ids [A, B] and
     * selected [A] give false.
     */
    fun areMainItemsSelected(): Boolean {
        val selectedIds = selectedProducts.mapNotNull { it?.orderItem?.OrderItemID }
        val mainItems = uiState.value.cancellableOrderItemsResponse?.PromotionItems
            ?.mapNotNull { it?.mainItemIds }
            ?.flatten()
            ?: return false
        return mainItems.all {
            selectedIds.contains(it)
        }
    }

    fun updateErrorFieldReasonCancellation(input: ErrorState) {
        // Entries are matched by their index field. Every matching entry is removed, and input
        // that matches nothing leaves the list unchanged.
        val index = errorStates.indexOfFirst { it?.index == input.index }
        if (index != -1) {
            errorStates.removeAll { it?.index == input?.index }
        }
    }

    fun getCancelReasonsList() {
        viewModelScope.launch(block = OrderCancellationViewModelGetCancelReasonsListClosure(this))
    }

    fun getCancellableOrderItem(orderId: String?, sellerCode: String?) {
        // Null ids are turned into empty strings before the request is made.
        viewModelScope.launch(block = OrderCancellationViewModelGetCancellableOrderItemClosure(this, orderId.orEmpty(), sellerCode.orEmpty()))
    }

    fun addOrUpdateProduct(product: ProductAndReasonForCancellation?) {
        // Products are keyed by their index field, not by OrderItemID, so a product with an index
        // already in the list replaces that entry instead of being added.
        val selectedId = selectedProducts.indexOfFirst { it?.index == product?.index }
        if (selectedId == -1) {
            selectedProducts.add(product)
        } else {
            selectedProducts[selectedId] = product
        }
    }
}
