/*
 * Gson-mapped response for one order, listing its cancellable items and promotion items with
 * return guide URLs and delivery flags.
 */
package com.telnedex.beymen.model.responses.easyreturn

import com.google.gson.annotations.SerializedName

data class CancellableOrderItemsResponse(
    @SerializedName("OrderID")
    var orderID: Int,
    @SerializedName("OrderItems")
    var OrderItems: List<CancellableOrderItem>? = null,
    @SerializedName("PromotionItems")
    var PromotionItems: ArrayList<CancellableOrderItem>? = null,
    @SerializedName("EasyReturnGuideUrls")
    var EasyReturnGuideUrls: EasyReturnGuideUrls ,
    @SerializedName("IsAlternativeDelivery")
    val isAlternativeDelivery: Boolean = false,
    @SerializedName("IsEnterpriseOrder")
    val IsEnterpriseOrder: Boolean = false
)
