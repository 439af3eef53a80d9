/*
 * Holds one size option parsed by Gson. toNewSize reads only inStock, sizeName and variantId, so
 * productId, isAboutToRunOutOfStock and stockQuantity are not mapped there.
 */
package com.telnedex.beymen.v2.data.model.response.productsummary

import com.google.gson.annotations.SerializedName

data class Sizes(
    @SerializedName("productId") val productId: Int? = null,
    @SerializedName("variantId") val variantId: Int? = null,
    @SerializedName("inStock") val inStock: Boolean? = null,
    @SerializedName("sizeName") val sizeName: String? = null,
    @SerializedName("IsAboutToRunOutOfStock") val isAboutToRunOutOfStock: Boolean? = null,
    @SerializedName("stockQuantity") val stockQuantity: Int? = null
)
