/*
 * Boolean toggle handler that copies the new checked value straight into the view model's
 * useSameAddress state.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x11(private val viewModel: DeliveryInformationViewModel) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        viewModel.useSameAddress.value = isChecked
    }
}
