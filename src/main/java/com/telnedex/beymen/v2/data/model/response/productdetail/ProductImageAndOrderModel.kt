/*
 * Gson reads the JSON Images array into imagesSizeCodeAndUrlList, whose Kotlin name differs from
 * the key.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ProductImageAndOrderModel(
    @SerializedName("Images") val imagesSizeCodeAndUrlList: List<ImageSizeCodesAndUrlModel>? = null
)
