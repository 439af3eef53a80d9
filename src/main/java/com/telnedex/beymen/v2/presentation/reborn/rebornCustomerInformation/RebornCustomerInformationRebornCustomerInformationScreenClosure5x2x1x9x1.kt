/*
 * The Next-button handler for the customer information form. It first flips the focus-reset flag.
 * If the view model's validateInputs then passes, it checks the address list and the selection,
 * writes the two address error fields, and returns early when either one is set. onNextClick runs
 * only when no early return happened and a second validateInputs call returns true.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel
import com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation.RebornCustomerInformationContract.UiState
import com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation.RebornCustomerInformationContract.ValidationError

class RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x9x1(
    private val viewModel: RebornApplicationFormViewModel,
    private val onNextClick: () -> Unit,
    private val uiState: State<UiState>
) : () -> Unit {
    override fun invoke() {
        // The flag is set to the opposite of the value in uiState, so the stored value changes on
        // each press for anything that observes it.
        viewModel._customerInfoState.value = viewModel._customerInfoState.value.copy(
            resetFocusTrigger = !uiState.value.resetFocusTrigger
        )
        if (viewModel.validateInputs()) {
            val state = viewModel._customerInfoState.value
            val (selectedAddressError, emptyAddressListError) = when {
                state.addressList.isEmpty() -> ValidationError.InvalidSelectedAddress.message to null
                state.selectedAddress == null -> null to ValidationError.InvalidSelectedAddress.message
                else -> null to null
            }
            viewModel._customerInfoState.value = state.copy(
                errorSelectedAddress = selectedAddressError,
                errorEmptyAddressList = emptyAddressListError
            )
            // This return keeps onNextClick from firing while an address error is being shown.
            if (selectedAddressError != null || emptyAddressListError != null) {
                return
            }
        }
        // validateInputs runs again here. When the first call failed, the address checks were
        // skipped, and whether onNextClick runs depends only on this call.
        if (viewModel.validateInputs()) {
            onNextClick()
        }
    }

}
