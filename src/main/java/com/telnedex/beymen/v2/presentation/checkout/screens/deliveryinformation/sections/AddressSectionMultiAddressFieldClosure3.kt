/*
 * Supplies a do-nothing handler for any slot that expects a Boolean callback.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

// Ignores the reported state.
internal class AddressSectionMultiAddressFieldClosure3 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
