/*
 * Pairs a payment type with a card number, mapped by Gson from PaymentType and CardNumber.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

class PaymentMethod(
    @SerializedName("PaymentType")
    var paymentType: String,
    @SerializedName("CardNumber")
    var cardNumber: String
) {
}
