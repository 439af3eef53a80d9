/*
 * Maps a detail JSON reply through Gson into application, product and payment method blocks, each
 * nullable because Gson leaves absent keys as null.
 */
package com.telnedex.beymen.v2.data.model.response.reborn

import com.google.gson.annotations.SerializedName

data class RebornDetailResponse(
    @SerializedName("application") val application: RebornApplicationDetail?,
    @SerializedName("product") val product: RebornProductDetail?,
    @SerializedName("paymentMethod") val paymentMethod: RebornKeyValueField?
)
