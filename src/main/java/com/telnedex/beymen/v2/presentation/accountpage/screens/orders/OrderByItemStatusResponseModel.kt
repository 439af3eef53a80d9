package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import com.google.gson.annotations.SerializedName

/** The result of GetOrdersByItemStatus: one page of orders. */
data class OrderByItemStatusResponseModel(
    @SerializedName("Data") val data: Data? = null
)
