/*
 * Holds a category link's nullable Url and DisplayName, read from product detail JSON through
 * Gson's key mapping.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailCategoryLinkModel(
    @SerializedName("Url")
    val url: String?,
    @SerializedName("DisplayName")
    val displayName: String?
)
