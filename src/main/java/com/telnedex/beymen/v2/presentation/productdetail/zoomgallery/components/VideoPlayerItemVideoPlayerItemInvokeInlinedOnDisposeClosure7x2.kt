/*
 * Dispose result that detaches the captured listener from the captured player. After that,
 * playback callbacks no longer write into the listener's state.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class VideoPlayerItemVideoPlayerItemInvokeInlinedOnDisposeClosure7x2(
    val player: ExoPlayer,
    val listener: VideoPlayerItemVideoPlayerItemListenerClosure7x1
) : DisposableEffectResult {

    override fun dispose() {
        player.removeListener(listener)
    }
}
