/*
 * No-op callback; invoking it does nothing and touches no state.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal object DeliveryToAddressTabDeliveryToAddressTabClosure8x1x1 : () -> Unit {
    override fun invoke() = Unit
}
