/*
 * Serializable holder for a nullable delivery-to-payment model; unlike PaymentOptionsRoute,
 * callers must pass it explicitly.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import com.telnedex.beymen.model.DeliveryToPaymentModel
import kotlinx.serialization.Serializable

@Serializable
data class PaymentOptionsScreenGraph(
    val deliveryToPaymentModel: DeliveryToPaymentModel?
)
