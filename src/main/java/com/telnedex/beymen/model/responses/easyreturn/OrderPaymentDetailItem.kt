/*
 * Holds one payment entry of an order. Gson maps each property from its capitalized JSON key, and
 * the class is also marked for kotlinx serialization.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so the class can be built with no arguments; the numeric fields
 * start at zero rather than null.
 */
@Serializable
data class OrderPaymentDetailItem(
    @SerializedName("BankLogo")
    var bankLogo: String? = null,
    @SerializedName("CardNumber")
    var cardNumber: String? = null,
    @SerializedName("InstallmentCount")
    var installmentCount: Int? = 0,
    @SerializedName("PaymentMethodName")
    var paymentMethodName: String? = null,
    @SerializedName("Amount")
    var amount: Double? = 0.0
)
