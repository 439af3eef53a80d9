/*
 * Holds one size option as Gson reads it and maps itself to NewSize.
 */
package com.telnedex.beymen.v2.data.model.response.shopthelook

import com.google.gson.annotations.SerializedName
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize

data class Variant(
    @SerializedName("attributeOptionId") val attributeOptionId: Int,
    @SerializedName("sizeName") val sizeName: String,
    @SerializedName("inStock") val inStock: Boolean,
    @SerializedName("stockQuantity") val stockQuantity: Int,
    @SerializedName("displayOrder") val displayOrder: Int,
    @SerializedName("variantId") val variantId: Int,
    @SerializedName("variantCode") val variantCode: String
    ){
    /**
     * Arguments go by position, so their order must match NewSize's constructor;
     * attributeOptionId, inStock and displayOrder are dropped, and a fixed empty string and false
     * fill two slots.
     */
    fun toNewSize(): NewSize{
        return NewSize(
            stockQuantity,
            sizeName,
            "",
            variantCode,
            variantId,
            false
        )
    }
}
