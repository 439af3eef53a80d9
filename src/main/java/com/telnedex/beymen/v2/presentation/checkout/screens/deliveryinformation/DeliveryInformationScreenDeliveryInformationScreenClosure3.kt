/*
 * Singleton callback that accepts a DeliveryToPaymentModel and ignores it, so invoking it has no
 * effect.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.DeliveryToPaymentModel

internal object DeliveryInformationScreenDeliveryInformationScreenClosure3 : (DeliveryToPaymentModel) -> Unit {
    override fun invoke(model: DeliveryToPaymentModel) {
    }
}
