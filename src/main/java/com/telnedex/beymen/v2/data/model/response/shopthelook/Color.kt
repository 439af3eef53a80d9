/*
 * Holds a product colour option as Gson reads it, mapping the JSON key productID onto productId.
 */
package com.telnedex.beymen.v2.data.model.response.shopthelook

import com.google.gson.annotations.SerializedName

data class Color(
    @SerializedName("productID") val productId: Int,
    @SerializedName("friendlyURI") val friendlyURI: String,
    @SerializedName("colorName") val colorName: String
)
