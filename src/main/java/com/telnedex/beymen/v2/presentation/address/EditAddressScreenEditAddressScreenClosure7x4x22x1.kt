/*
 * Save handler for the edit form: it settles the favorite value, runs validation, decides whether
 * the availability error sheet is needed and emits the matching UI effect. It shares
 * isFavoriteCbClicked with the checkbox handler, so a set flag means isProcessing already holds
 * the user's choice. The sheet decision is stored in mutableUiState and then read back, so the
 * emitted effect matches the stored flag.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiEffect
import com.telnedex.beymen.v2.presentation.address.util.AvailableCityAddressType
import com.telnedex.beymen.v2.presentation.address.util.InvoiceType
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.update

 class EditAddressScreenEditAddressScreenClosure7x4x22x1(
    private val isFavoriteCbClicked: AtomicReference<Boolean?>,
    private val viewModel: EditAddressViewModel,
    private val isFavoriteAddress: Boolean
) : () -> Unit {
    override fun invoke() {
        // Keep the initial favorite flag unless the user toggled the checkbox
        if ((isFavoriteCbClicked.get() == true).not()) {
            viewModel.isProcessing.value = isFavoriteAddress
        }
        // Called before the update block, so the flags read there reflect whatever validation
        // sets.
        viewModel.validateForm()
        viewModel.mutableUiState.update {
            // True only when the available list is non-empty, at least one availability error flag
            // is exactly true (null counts as false), the current invoice type's validation flag
            // is false, and the type is RETURN_HOME. Example: a non-empty list,
            // isErrorAvailableDistrict true, INDIVIDUAL with no individual error and RETURN_HOME
            // give true.
            val isShowAvailableBottomSheet = viewModel.mutableUiState.value.availableAddressList.isNotEmpty() && (
                    viewModel.mutableUiState.value.isErrorAvailableCity == true
                            || viewModel.mutableUiState.value.isErrorAvailableDistrict == true
                            || viewModel.mutableUiState.value.isErrorAvailableNeighborhood == true
                            || viewModel.mutableUiState.value.isErrorSelectFromLocation == true)
                    && when (viewModel.invoiceType) {
                // Each invoice type reads its own validation flag, as saving does.
                InvoiceType.INDIVIDUAL -> viewModel.isLoginIndividualValidationError
                InvoiceType.CORPORATE -> viewModel.isCorporateValidationError
            }.not()
                    && viewModel.mutableUiState.value.availableCityAddressType == AvailableCityAddressType.RETURN_HOME
            it.copy(isShowAvailableBottomSheet = isShowAvailableBottomSheet)
        }
        // Reads back the value just stored: true opens the error sheet, and otherwise the edit
        // goes ahead.
        if (viewModel.mutableUiState.value.isShowAvailableBottomSheet) {
            viewModel.emitUiEffect(AddAddressUiEffect.ShowErrorAvailableBottomSheet)
        } else {
            viewModel.emitUiEffect(AddAddressUiEffect.EditAddress)
        }
    }
}
