/*
 * One Gson-mapped page of favorite entries, with page index, page size and the FavItem list.
 */
package com.telnedex.beymen.v2.data.model.response.favorite

import com.google.gson.annotations.SerializedName

data class FavoriteItemModel(
    @SerializedName("index")
    val index: Int? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = null,
    @SerializedName("items")
    val items: List<FavItem>? = null
)
