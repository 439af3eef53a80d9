/*
 * Request body naming an order and its shipment by tracking number and cargo company code, with
 * every field defaulting to null.
 */
package com.telnedex.beymen.v2.data.model.request

import com.google.gson.annotations.SerializedName

data class CancelEasyReturnRequest(
    @SerializedName("orderId")
    val orderId: Int? = null,

    @SerializedName("trackingNumber")
    val trackingNumber: String? = null,

    @SerializedName("cargoCompanyCode")
    val cargoCompanyCode: String? = null,
)
