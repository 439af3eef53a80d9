/*
 * Forwards an address pick to the view model and ignores null. With the fast toggle on it calls
 * selectAddress with false, otherwise setSelectedAddress; the 8x1x5 callback differs only by
 * passing true.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.State
import com.telnedex.beymen.model.AddressModel

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x3(
    private val viewModel: DeliveryInformationViewModel,
    private val uiState: State<DeliveryToAddressUiState>
) : (AddressModel?) -> Unit {
    override fun invoke(addressModel: AddressModel?) {
        addressModel?.let {
            if (uiState.value.isCheckedBeymenFastToggle) {
                viewModel.selectAddress(it, false)
            } else {
                viewModel.setSelectedAddress(it)
            }
        }
    }
}
