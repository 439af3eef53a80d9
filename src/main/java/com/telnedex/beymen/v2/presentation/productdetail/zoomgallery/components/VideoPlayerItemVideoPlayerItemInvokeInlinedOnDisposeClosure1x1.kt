package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.DisposableEffectResult
import com.telnedex.beymen.v2.analytics.ExoPlayerManager

class VideoPlayerItemVideoPlayerItemInvokeInlinedOnDisposeClosure1x1(
    val manager: ExoPlayerManager?
) : DisposableEffectResult {

    /**
     * Releases the shared player and clears the reference so a later getPlayer call builds a
     * new one instead of reusing a released player.
     */
    override fun dispose() {
        // A null manager makes this a no-op.
        manager?.also {
            val player = it.player
            if (player != null) {
                player.release()
            }

            it.player = null
        }
    }
}
