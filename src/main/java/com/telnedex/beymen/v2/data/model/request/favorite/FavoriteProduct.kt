/*
 * Gson-mapped entry naming a product variant with an operation code that defaults to 1 and an
 * optional added price.
 */
package com.telnedex.beymen.v2.data.model.request.favorite

import com.google.gson.annotations.SerializedName

data class FavoriteProduct(
    @SerializedName("productId")
    val productId: Int = 0,
    @SerializedName("variantId")
    val variantId: Int = 0,
    @SerializedName("operation")
    val operation: Int = 1,
    @SerializedName("addedPrice")
    val addedPrice: Double?= null
)
