/*
 * Describes one serializable zoom-gallery entry: an integer item type plus optional image, video
 * and poster URLs.
 */
package com.telnedex.beymen.v2.presentation.productdetail.util

import kotlinx.serialization.Serializable

@Serializable
data class ZoomGalleryMedia(
    val itemType: Int,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val posterUrl: String? = null,
)
