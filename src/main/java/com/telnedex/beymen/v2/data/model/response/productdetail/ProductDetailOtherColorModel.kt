/*
 * Another colour of the product in a detail response, with its product id, colour name and URLs.
 * IsSelected defaults to false when the field is missing.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailOtherColorModel(
    @SerializedName("ProductId") val productId: Int? = null,
    @SerializedName("ColorName") val colorName: String? = null,
    @SerializedName("ColorUrl") val colorUrl: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null,
    @SerializedName("IsSelected") val isSelected: Boolean = false
)
