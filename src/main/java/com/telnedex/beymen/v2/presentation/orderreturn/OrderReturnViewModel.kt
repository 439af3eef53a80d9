/*
 * Tracks the products chosen for return, together with their attached photo strings, in a Compose
 * snapshot list keyed by each entry's index field, and publishes screen state through a StateFlow.
 * addReason and removeReason build an updated copy of the stored entry and send it through
 * upsertProduct, which replaces or appends. Three separate error lists hold per-field errors, and
 * each update method clears entries only when one already shares the error's index.
 * hasValidationError is a derived snapshot value, cached until state read inside it changes.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import com.telnedex.beymen.v2.data.repository.EasyReturnsRepositoryImpl
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState
import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class OrderReturnViewModel @Inject constructor(val repository: EasyReturnsRepositoryImpl) :
    ViewModel() {

    val productReasons = mutableStateListOf<ProductAndReasonForCancellation?>()
    val mutableUiState = MutableStateFlow(OrderReturnUiState())
    val uiState = mutableUiState.asStateFlow()

    // True when every main item of the order's promotion items is among the selected products.
    fun allPromotionItemsSelected(): Boolean {
            // Null entries and entries without an orderItem are skipped, so they never count as
            // selected.
            val selectedProductIds = productReasons.mapNotNull { it?.orderItem?.OrderItemID }
            // Returns false when the response or its PromotionItems is null; an empty promotion
            // list makes all() true. Example: main ids [3, 5] with selected [3, 5, 7] gives true,
            // and selected [3] gives false.
            val promoGroup = uiState.value.cancellableOrderItemsResponse
                ?.PromotionItems
                ?.mapNotNull { it.mainItemIds }
                ?.flatten()
                ?.distinct()
                ?: return false

            return promoGroup.all { it in selectedProductIds }
        }

    fun addReason(reason: String, productCancellation: ProductAndReasonForCancellation?) {
        // The photo is appended to the passed-in product's photos, not the stored copy, so the
        // caller's object must be current.
        val reasons = productCancellation?.photos.orEmpty() + reason
        // If no stored entry has the same index, updated is null and upsertProduct receives null.
        val updated = productReasons.find { it?.index == productCancellation?.index }
            ?.copy(photos = reasons)

        upsertProduct(updated)
    }

    fun removeReason(reason: String, productCancellation: ProductAndReasonForCancellation?) {
        if (productCancellation == null) return
        val updatedReasons = productCancellation.photos.filterNot { it == reason }
        val updated = productReasons.find { it?.index == productCancellation.index }
            ?.copy(photos = updatedReasons.ifEmpty { emptyList() })

        upsertProduct(updated)
    }

    fun upsertProduct(product: ProductAndReasonForCancellation?) {
        // Matching is by index, not identity. Example: stored indexes [0, 2] and a product with
        // index 2 replaces slot 1, while index 4 is appended at the end.
        val index = productReasons.indexOfFirst { it?.index == product?.index }
        if (index == -1) {
            productReasons.add(product)
        } else {
            productReasons[index] = product
        }
    }

    var returnReasonErrors = mutableStateListOf<ErrorState?>()
    var reasonDescErrors = mutableStateListOf<ErrorState?>()
    var photoErrors = mutableStateListOf<ErrorState?>()

    fun updatePhotoError(error: ErrorState) {
        val index = photoErrors.indexOfFirst { it?.index == error.index }
        // Removal runs only when some entry shares the error's index; the predicate object decides
        // which entries go.
        if (index != -1) {
            photoErrors.removeAll(OrderReturnViewModelUpdateErrorFieldPhotoClosure1x1(error))
        }
    }

    fun updateReasonDescError(error: ErrorState) {
        val index = reasonDescErrors.indexOfFirst { it?.index == error.index }
        if (index != -1) {
            reasonDescErrors.removeAll(OrderReturnViewModelUpdateErrorFieldReasonDescReturnClosure1x1(error))
        }
    }

    fun updateReturnReasonError(error: ErrorState) {
        val index = returnReasonErrors.indexOfFirst { it?.index == error.index }
        if (index != -1) {
            returnReasonErrors.removeAll(OrderReturnViewModelUpdateErrorFieldReasonReturnClosure1x1(error))
        }
    }

    /**
     * derivedStateOf recomputes this only when snapshot state read by the closure changes, so
     * readers in composition recompose on actual changes.
     */
    val hasValidationError by derivedStateOf(OrderReturnViewModelIsValidationErrorClosure2(this))

}
