/*
 * Same dispatch as 8x1x3 for a nullable address pick: null does nothing, the fast toggle on calls
 * selectAddress with true, and off calls setSelectedAddress.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.State
import com.telnedex.beymen.model.AddressModel

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x5(
    private val viewModel: DeliveryInformationViewModel,
    private val uiState: State<DeliveryToAddressUiState>
) : (AddressModel?) -> Unit {
    override fun invoke(addressModel: AddressModel?) {
        addressModel?.let {
            // The toggle is read from uiState at call time, not when the callback was built.
            if (uiState.value.isCheckedBeymenFastToggle) {
                viewModel.selectAddress(it, true)
            } else {
                viewModel.setSelectedAddress(it)
            }
        }
    }
}
