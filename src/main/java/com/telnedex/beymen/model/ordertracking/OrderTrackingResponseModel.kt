/*
 * Wraps the order detail of a tracking response, which Gson reads from the OrderDetail key.
 */
package com.telnedex.beymen.model.ordertracking

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.model.responses.CheckoutThankYouModel

data class OrderTrackingResponseModel(
    @SerializedName("OrderDetail")
    val orderDetail: CheckoutThankYouModel
)
