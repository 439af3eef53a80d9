/*
 * Groups a list of default image entries under one category code, as parsed from JSON.
 */
package com.telnedex.beymen.model.responses.preowned

import com.google.gson.annotations.SerializedName

data class DefaultImageUrlsWithCategory(
    @SerializedName("CategoryCode")
    var categoryCode:String,
    @SerializedName("DefaultUrls")
    val defaultImageUrls: ArrayList<DefaultImageModel>
)
