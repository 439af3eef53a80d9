/*
 * Handles the play/pause press by pausing or resuming the manager's player, depending on
 * isPlaying(isPlayingState). It then forces the controls visible.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.v2.analytics.ExoPlayerManager
import kotlin.jvm.internal.Lambda

internal class VideoPlayerItemVideoPlayerItemClosure6x3x1(
    private val isPlayingState: MutableState<Boolean>,
    private val showControls: MutableState<Boolean>,
    private val manager: ExoPlayerManager?
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        if (isPlaying(isPlayingState)) {
            if (manager != null) {
                manager.getPlayer().pause()
            }
        } else {
            if (manager != null) {
                manager.getPlayer().play()
            }
        }
        // This runs even when manager is null, so the controls still appear although playback is
        // untouched.
        showControls.value = true
    }
}
