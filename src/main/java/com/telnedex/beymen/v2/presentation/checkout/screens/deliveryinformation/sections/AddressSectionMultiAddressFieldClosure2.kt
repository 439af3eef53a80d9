/*
 * A second singleton callback that ignores every call, separate from its sibling object.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

// No-op callback.
internal object AddressSectionMultiAddressFieldClosure2 : () -> Unit {
    override fun invoke() {}
}
