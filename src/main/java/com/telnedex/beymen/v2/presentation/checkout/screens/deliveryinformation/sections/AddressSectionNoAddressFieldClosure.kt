/*
 * A no-argument callback whose invocation does nothing.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

internal class AddressSectionNoAddressFieldClosure : () -> Unit {
    override fun invoke() = Unit
}
