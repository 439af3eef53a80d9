/*
 * Gson-mapped favorite entry linking a product, variant and store to a user, with the price
 * recorded on adding; absent JSON keys leave fields null.
 */
package com.telnedex.beymen.v2.data.model.response.favorite

import com.google.gson.annotations.SerializedName

data class FavItem(
    @SerializedName("productId")
    val productId: Int? = null,
    @SerializedName("variantId")
    val variantId: Int? = null,
    @SerializedName("storeId")
    val storeId: Int? = null,
    @SerializedName("addedPrice")
    val addedPrice: Int? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("userId")
    val userId: Int? = null
)
