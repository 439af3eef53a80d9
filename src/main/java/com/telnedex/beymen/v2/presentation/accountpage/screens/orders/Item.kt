package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import com.google.gson.annotations.SerializedName

/** One order of the orders list (the "Items" of a page), with the keys the order list has always had. */
data class Item(
    @SerializedName("ID") val id: String? = null,
    @SerializedName("CreateTime") val createTime: String? = null,
    @SerializedName("OrderStatusCode") val orderStatusCode: String? = null,
    @SerializedName("OrderStatusDisplayName") val orderStatusDisplayName: String? = null,
    @SerializedName("OrderStatusText") val orderStatusText: String? = null,
    @SerializedName("TotalAmount") val totalAmount: Double? = null,
    @SerializedName("OrderCode") val orderCode: String? = null,
    @SerializedName("Images") val images: List<String>? = null
)
