/*
 * Calls setDeliveryMode(false) with fromSelectedCityBottomSheet false; OnBackConfirm makes the
 * same call with the flag true.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x10(private val viewModel: DeliveryInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setDeliveryMode(false, fromSelectedCityBottomSheet = false)
    }
}
