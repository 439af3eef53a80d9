package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery

/**
 * Holds the touch slop threshold and its tracking state.
 */
internal class TouchSlop(val threshold: Float) {
    /**
     * Both fields start reset (zero, false); only threshold is fixed.
     */
    var lastEventTime = 0L
    var slopExceeded = false
}
