/*
 * Serializable destination holding an optional delivery-to-payment model, which defaults to null
 * when omitted.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import com.telnedex.beymen.model.DeliveryToPaymentModel
import kotlinx.serialization.Serializable

@Serializable
data class PaymentOptionsRoute(
    val deliveryToPaymentModel: DeliveryToPaymentModel? = null
)
