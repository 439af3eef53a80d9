/*
 * Holds one content group from Gson: a Code string and a nullable list of items.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class ContentContainerModel(
    @SerializedName("Code") var code: String? = null,
    @SerializedName("ItemList") var itemList: ArrayList<ContentItemModel>? = null
)
