/*
 * Holds a product id and variant id, each read by Gson from a capitalized JSON key.
 */
package com.telnedex.beymen.model

import com.google.gson.annotations.SerializedName

data class FavoriteGetAllModel(
    @SerializedName("ProductId") var productId: String? = null,
    @SerializedName("VariantId") var variantId: String? = null
)
