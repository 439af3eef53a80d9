/*
 * Holds stock data for a matched variant and its optional per-size Variant list.
 */
package com.telnedex.beymen.v2.data.model.response.shopthelook

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize

data class Sizes(
    @SerializedName("matchedVariantId") val matchedVariantId: Int,
    @SerializedName("inStock") val inStock: Boolean,
    @SerializedName("stockQuantity") val stockQuantity: Int,
    @SerializedName("variants") val variants: List<Variant>?=null
){
    /**
     * Yields null when variants is absent, else one NewSize per Variant, order kept.
     */
    fun variantToNewSize(): List<NewSize>? {
        return variants?.map { it.toNewSize() }
    }
}
