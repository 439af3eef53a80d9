/*
 * Records the chosen address in the caller's MutableState before passing it to
 * updateSelectedAddress, so the Compose state already holds the new address when the view model
 * call runs.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.model.AddressModel

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x6(
    private val viewModel: DeliveryInformationViewModel,
    private val selectedAddressModel: MutableState<AddressModel?>
) : (AddressModel) -> Unit {
    override fun invoke(address: AddressModel) {
        selectedAddressModel.value = address
        viewModel.updateSelectedAddress(address)
    }
}
