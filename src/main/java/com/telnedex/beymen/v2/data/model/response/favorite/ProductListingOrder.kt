package com.telnedex.beymen.v2.data.model.response.favorite

import com.google.gson.annotations.SerializedName

/**
 * A sort order offered for the favourites list; code is sent back in the request.
 */
data class ProductListingOrder(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null
)
