/*
 * Gson reads a payment method name, its Content entries and its Settings here, and each stays null
 * when absent.
 */
package com.telnedex.beymen.v2.data.model.response

import com.google.gson.annotations.SerializedName

data class SettingsPaymentResponseModel(
    @SerializedName("PaymentMethod")
    val paymentMethod: String? = null,
    @SerializedName("Contents")
    val contents: List<Content>? = null,
    @SerializedName("Settings")
    val settings: Settings? = null
)
