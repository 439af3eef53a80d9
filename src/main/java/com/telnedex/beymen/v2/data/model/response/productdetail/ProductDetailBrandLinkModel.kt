/*
 * Pairs a brand link URL with its display name, both nullable, read from the Url and DisplayName
 * keys.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailBrandLinkModel(
    @SerializedName("Url")
    val url : String?,
    @SerializedName("DisplayName")
    val displayName : String?
)
