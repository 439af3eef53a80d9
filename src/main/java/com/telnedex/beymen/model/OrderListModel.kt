/*
 * Holds one Gson-parsed page of orders: index, page size, total count and a nullable item list.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class OrderListModel(
    @SerializedName("Index") var Index: Int,
    @SerializedName("PageSize") var PageSize: Int,
    @SerializedName("Total") var Total: Int,
    @SerializedName("Items") var orderlist: ArrayList<OrderListDataModel>? = null
)
