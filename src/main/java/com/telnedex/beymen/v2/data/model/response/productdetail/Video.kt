/*
 * Holds a product video's poster URL and video URL, both optional, mapped by Gson from capitalised
 * JSON keys.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Video(

    @SerializedName("PosterUrl")
    val posterUrl: String? = null,

    @SerializedName("VideoUrl")
    val videoUrl: String? = null

)
