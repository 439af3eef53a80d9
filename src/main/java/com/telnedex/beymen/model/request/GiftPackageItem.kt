/*
 * One entry of GiftPackageRequest.orderItems: a required item id paired with a required boolean
 * status.
 */
package com.telnedex.beymen.model.request

import com.google.gson.annotations.SerializedName

data class GiftPackageItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("status")
    val status: Boolean,
)
