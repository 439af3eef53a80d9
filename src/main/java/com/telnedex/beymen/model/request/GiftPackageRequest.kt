/*
 * Order-level request: a required order id and GiftPackageItem list, plus a note that alone may be
 * null.
 */
package com.telnedex.beymen.model.request

import com.google.gson.annotations.SerializedName

data class GiftPackageRequest(
    @SerializedName("orderId")
    val orderId: Long,
    @SerializedName("note")
    val note: String?,
    @SerializedName("orderItems")
    val orderItems: List<GiftPackageItem>,
)
