/*
 * Only clears the view model's errors; it dismisses no dialog and changes no selection.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal class DeliveryToAddressTabDeliveryToAddressTabClosure7x3(private val viewModel: DeliveryInformationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearErrors()
    }
}
