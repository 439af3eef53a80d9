/*
 * Single product and variant pair, with both ids sent as strings.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class CheckFastAvailabilityProducts(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("variantId")
    val variantId: String
)
