/*
 * A shared no-op callback: invoking it does nothing and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

internal object AddressSectionAddressSectionClosure : () -> Unit {
    override fun invoke() = Unit
}
