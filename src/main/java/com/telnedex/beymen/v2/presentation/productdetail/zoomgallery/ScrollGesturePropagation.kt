package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery

/**
 * When to stop propagation of scroll gestures to the content behind the zoomable composable.
 */
enum class ScrollGesturePropagation {
    /**
     * Each constant names the condition under which scroll propagation stops.
     */
    ContentEdge,

    NotZoomed,
}
