/*
 * Gson maps a JSON reply onto these fields through the capitalised keys in each SerializedName
 * annotation.
 */
package com.telnedex.beymen.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave their field null.
 */
data class SearchByMenuTypeIdResponse (
    @SerializedName("Products")
    var productList: ArrayList<QuickSearchProductItem>? = null,
    @SerializedName("CategoryId")
    var categoryId : Int? = null,
    @SerializedName("CategoryName")
    var categoryName : String? = null,
    @SerializedName("Count")
    var count : Int? = null,
    @SerializedName("Link")
    var link : String? = null
)
