/*
 * Clears the selected address by passing null to setSelectedAddress; deliveryAddress is left
 * untouched.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x8(
    private val viewModel: DeliveryInformationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setSelectedAddress(null)
    }
}
