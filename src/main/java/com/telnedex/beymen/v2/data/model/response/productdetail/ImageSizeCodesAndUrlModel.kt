/*
 * Pairs one size code with an image URL; both are optional and default to null when the key is
 * missing.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ImageSizeCodesAndUrlModel(

    @SerializedName("SizeCode")
    val sizeCode: String? = null,

    @SerializedName("ImageUrl")
    val imageUrl: String? = null
)
