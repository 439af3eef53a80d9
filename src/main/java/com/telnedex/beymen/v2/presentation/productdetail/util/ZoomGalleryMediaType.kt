/*
 * Pairs each zoom gallery media kind with a fixed integer value.
 */
package com.telnedex.beymen.v2.presentation.productdetail.util

enum class ZoomGalleryMediaType(val value: Int) {
    IMAGE(1),
    VIDEO(2),
}
