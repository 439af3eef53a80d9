/*
 * Describes one payment option from JSON; all five fields are nullable strings, so minPrice,
 * maxPrice and ratio need parsing before use as numbers.
 */
package com.telnedex.beymen.model.responses.preowned

import com.google.gson.annotations.SerializedName

data class PaymentSettings(
    @SerializedName("DisplayName")
    val displayName: String?,
    @SerializedName("PaymentType")
    val paymentType: String?,
    @SerializedName("MinPrice")
    val minPrice: String?,
    @SerializedName("MaxPrice")
    val maxPrice: String?,
    @SerializedName("Ratio")
    val ratio: String?
)
