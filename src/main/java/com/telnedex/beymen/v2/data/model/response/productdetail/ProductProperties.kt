/*
 * A title and description pair from the product detail, read from the capitalised JSON keys Title
 * and Description.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ProductProperties(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Description") val description: String? = null
)
