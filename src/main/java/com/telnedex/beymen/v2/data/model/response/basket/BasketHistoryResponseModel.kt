/*
 * Holds one page of basket history as Gson reads it from JSON. Each field takes the key named in
 * its annotation and stays null when that key is missing.
 */
package com.telnedex.beymen.v2.data.model.response.basket

import com.google.gson.annotations.SerializedName

/**
 * Next and Prev are typed Any, so Gson keeps whatever JSON value it finds there rather than a
 * fixed type.
 */
data class BasketHistoryResponseModel(
    @SerializedName("Index")
    var index: Int? = null,
    @SerializedName("PageSize")
    var pageSize: Int? = null,
    @SerializedName("Total")
    var total: Int? = null,
    @SerializedName("Items")
    var items: ArrayList<BasketHistoryItem>? = null,
    @SerializedName("First")
    var first: String? = null,
    @SerializedName("Next")
    var next: Any? = null,
    @SerializedName("Prev")
    var prev: Any? = null,
    @SerializedName("Last")
    var last: String? = null
)
