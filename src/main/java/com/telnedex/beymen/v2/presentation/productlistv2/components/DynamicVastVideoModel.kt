/*
 * Holds the settings for one dynamic video slot: a VAST or direct video source, poster, size,
 * order, sound and an optional product.
 */
package com.telnedex.beymen.v2.presentation.productlistv2.components

import com.telnedex.beymen.v2.data.model.response.gowitvideo.Product

/**
 * Every field has a default, so an empty constructor gives a silent, non-autoplaying, non-VAST,
 * non-grid item that still shows the sound icon.
 */
data class DynamicVastVideoModel(
    val vastUrl: String? = null,
    val posterUrl: String? = null,
    val videoUrl: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    val link: String? = null,
    val autoPlay: Boolean = false,
    val isSilentVideo: Boolean = true,
    val isShowSoundIcon: Boolean = true,
    val displayOrder: Int? = null,
    val product : Product? = null,
    val adId : String? = null,
    val isVast: Boolean = false,
    val isGrid: Boolean = false
)
