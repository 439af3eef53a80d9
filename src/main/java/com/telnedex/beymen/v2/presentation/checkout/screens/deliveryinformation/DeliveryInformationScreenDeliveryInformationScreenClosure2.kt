/*
 * No-op callback for a no-argument event; invoking it changes nothing.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal object DeliveryInformationScreenDeliveryInformationScreenClosure2 : () -> Unit {
    override fun invoke() {
    }
}
