/*
 * Writes the given address, null included, straight into the view model's deliveryAddress state,
 * without touching the selected address.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.AddressModel

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x9(
    private val viewModel: DeliveryInformationViewModel
) : (AddressModel?) -> Unit {
    override fun invoke(address: AddressModel?) {
        viewModel.deliveryAddress.value = address
    }
}
