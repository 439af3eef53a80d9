/*
 * Holds one page of favourite items on top of `BaseResponseModelV2`, together with the paging
 * fields First, Index, Last, Next, PageSize, Prev and Total.
 */
package com.telnedex.beymen.v2.data.model.response.basket

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2

class FavouriteListResponse: BaseResponseModelV2<Any>() {
    @SerializedName("First")
    var first: String? = null
    @SerializedName("Index")
    var index: Int? = null
    @SerializedName("Last")
    var last: String? = null
    @SerializedName("Next")
    var next: Any? = null
    @SerializedName("PageSize")
    var pageSize: Int? = null
    @SerializedName("Prev")
    var prev: Any? = null
    @SerializedName("Total")
    var total: Int? = null
    /**
     * Starts as an empty list when nothing sets it, but a JSON null in the payload can still
     * overwrite it with null.
     */
    @SerializedName("Items")
    var items: ArrayList<FavouriteItem> = arrayListOf()
}
