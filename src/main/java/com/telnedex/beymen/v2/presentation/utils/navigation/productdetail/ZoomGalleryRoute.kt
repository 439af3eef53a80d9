package com.telnedex.beymen.v2.presentation.utils.navigation.productdetail

import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMedia
import kotlinx.serialization.Serializable

/** The product zoom gallery, opened at [index] of its media. */
@Serializable
data class ZoomGalleryRoute(
    val index: Int = 0,
    val startingZoomGalleryMediaList: List<ZoomGalleryMedia> = emptyList()
)
