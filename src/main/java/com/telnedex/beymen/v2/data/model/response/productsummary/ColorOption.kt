/*
 * Holds one alternative colour of a product as parsed by Gson: its product id, URI, colour name
 * and image URL, each optional.
 */
package com.telnedex.beymen.v2.data.model.response.productsummary

import com.google.gson.annotations.SerializedName

data class ColorOption(
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("friendlyUri") val friendlyUri: String? = null,
    @SerializedName("colorName") val colorName: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
