/*
 * Gson-mapped size option of a favorited product, convertible into the product-detail NewSize
 * model.
 */
package com.telnedex.beymen.v2.data.model.response.favorite

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize

data class FavSize(
    @SerializedName("sizeName") val sizeName: String? = null,
    @SerializedName("inStock") val inStock: Boolean? = null,
    @SerializedName("variantId") val variantId: Int? = null,
    @SerializedName("displayOrder") val displayOrder: Int? = null,
    @SerializedName("isSelected") val isSelected: Boolean? = null,
    @SerializedName("quantity") val quantity: Int? = null,
) {
    /**
     * Builds NewSize positionally from quantity, sizeName, two nulls, variantId and isSelected,
     * where a null isSelected becomes false; inStock and displayOrder are not carried over.
     */
    fun toNewSize() = NewSize(
        quantity,
        sizeName,
        null,
        null,
        variantId,
        isSelected ?: false
    )
}
