/*
 * Gson request body naming a product and a store; deviceType defaults to "N" unless the caller
 * passes another value.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class CustomerCouponRequestModel(
    @SerializedName("productId")
    val productId: Int,
    @SerializedName("storeId")
    val storeId: Int,
    @SerializedName("deviceType")
    val deviceType: String="N"
)
