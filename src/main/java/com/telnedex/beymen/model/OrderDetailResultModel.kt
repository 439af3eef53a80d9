/*
 * Wraps an order detail response, binding the nested order and primary payment JSON objects to
 * their own model types.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * The flags are nullable Booleans, so a missing key yields null, which is distinct from false.
 */
data class OrderDetailResultModel(
    @SerializedName("Order")
    var orderDetail: OrderDetailModel? = null,

    @SerializedName("PrimaryPaymentInfo")
    var orderPayment: OrderPaymentModel? = null,

    @SerializedName("HasPaymentInfo")
    var isHasPaymentInfo: Boolean? = null,

    @SerializedName("IsForPrint")
    var isForPrint: Boolean? = null,

    @SerializedName("HasOrderNotes")
    var isHasOrderNotes: Boolean? = null
)
