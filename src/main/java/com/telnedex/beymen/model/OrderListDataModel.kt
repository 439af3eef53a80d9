/*
 * Describes one row of the order list as Gson reads it, with properties named exactly like their
 * JSON keys and Images bound to a list of strings.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

/**
 * TotalAmount is a non-null Double with no default, so there is no no-argument constructor, and
 * Gson leaves it at 0.0 when the key is absent.
 */
data class OrderListDataModel(

    @SerializedName("ID")
    var ID: String? = null,

    @SerializedName("CreateTime")
    var CreateTime: String? = null,

    @SerializedName("OrderStatusCode")
    var OrderStatusCode: String? = null,

    @SerializedName("OrderStatusDisplayName")
    var OrderStatusDisplayName: String? = null,

    @SerializedName("OrderStatusText")
    var OrderStatusText: String? = null,

    @SerializedName("OrderStatusTextAsHtml")
    var OrderStatusTextAsHtml: String? = null,

    @SerializedName("TotalAmount")
    var TotalAmount: Double,

    @SerializedName("OrderCode")
    var OrderCode: String? = null,

    @SerializedName("Images")
    var imageList: ArrayList<String>? = null
)
