/*
 * An empty no-argument callback: invoking it does nothing at all.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

internal object DeliveryInformationScreenDeliveryInformationScreenClosure : Function0<Unit> {
    override fun invoke() {
    }
}
