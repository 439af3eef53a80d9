/*
 * Describes one size option of a product as read by Gson: its name, stock flag and numeric variant
 * id.
 */
package com.telnedex.beymen.v2.data.model.response.homepage

import com.google.gson.annotations.SerializedName

data class ProductSize(
        @SerializedName("SizeName")
        var sizeName: String? = null,

        @SerializedName("InStock")
        var inStock: Boolean? = null,

        @SerializedName("VariantId")
        var variantId: Int? = null

)
