/*
 * Re-applies the view model's current selectedAddress through updateSelectedAddress, then clears
 * the city loading flag.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal class DeliveryToAddressTabDeliveryToAddressTabClosure8x1x7(
    private val viewModel: DeliveryInformationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.updateSelectedAddress(viewModel.selectedAddress.value)
        viewModel.setCityLoading(false)
    }
}
