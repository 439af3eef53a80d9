/*
 * Serializable holder of a starting page index and a list of image strings.
 */
package com.telnedex.beymen.v2.presentation.returnrequest

import kotlinx.serialization.Serializable

@Serializable
data class ZoomGalleryRoute(
    val initialPage: Int?,
    val imageList: List<String>?
)
