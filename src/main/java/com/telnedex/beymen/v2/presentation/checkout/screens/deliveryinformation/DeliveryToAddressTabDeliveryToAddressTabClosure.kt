/*
 * No-op callback for places where a () -> Unit handler must do nothing.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal object DeliveryToAddressTabDeliveryToAddressTabClosure : () -> Unit {
    override fun invoke() = Unit
}
