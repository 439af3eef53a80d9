/*
 * Dispose result with nothing to clean up: dispose does nothing.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.DisposableEffectResult

class VideoPlayerItemVideoPlayerItemInvokeInlinedOnDisposeClosure7x1 : DisposableEffectResult {

    override fun dispose() = Unit
}
