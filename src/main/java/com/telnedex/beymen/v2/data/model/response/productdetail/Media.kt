/*
 * Describes one media entry with an item type, a display order, a list of size-coded images and a
 * video; every field may be null.
 */
package com.telnedex.beymen.v2.data.model.response.productdetail

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Media(
    @SerializedName("ItemType")
    val itemType: Int? = null,

    @SerializedName("DisplayOrder")
    val displayOrder: Int? = null,

    @SerializedName("Images")
    val images: List<ImageSizeCodesAndUrlModel>? = null,

    @SerializedName("Video")
    val video: Video? = null

)
