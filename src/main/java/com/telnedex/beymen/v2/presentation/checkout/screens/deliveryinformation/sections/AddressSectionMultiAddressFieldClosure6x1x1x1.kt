/*
 * A zero-argument callback that forwards each call to the stored add-new-address handler.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

internal class AddressSectionMultiAddressFieldClosure6x1x1x1(
    val onAddNewAddressClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onAddNewAddressClick()
    }
}
