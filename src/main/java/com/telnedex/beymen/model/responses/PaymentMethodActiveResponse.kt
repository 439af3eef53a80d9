/*
 * Three optional payment-method activity flags; with no SerializedName, JSON keys must match these
 * capitalized names.
 */
package com.telnedex.beymen.model.responses

data class PaymentMethodActiveResponse(
    val IsBkmExpressActive: Boolean? = null,
    val IsBkmExpressMobileActive: Boolean? = null,
    val IsGarantiPayActive: Boolean? = null
)
