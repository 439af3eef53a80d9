/*
 * Player listener that mirrors playback into Compose state. It records the duration once ready,
 * restarts playback when it ends, and copies each isPlaying change into the shared flag.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.telnedex.beymen.v2.analytics.ExoPlayerManager

class VideoPlayerItemVideoPlayerItemListenerClosure7x1(
    val duration: MutableLongState,
    val isPlaying: MutableState<Boolean>,
    val player: ExoPlayer,
    val manager: ExoPlayerManager
) : Player.Listener {

    // 3: ready, the duration is known; 4: ended, playback loops from the start.
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState != 3) {
            if (playbackState == 4) {
                // The restart goes through manager.getPlayer(), not the captured player field.
                manager.getPlayer().seekTo(0L)
                manager.getPlayer().play()
            }
        } else {
            // coerceAtLeast keeps the stored duration at 1 or more, so a reported 0 or a negative
            // value becomes 1.
            duration.longValue = player.duration.coerceAtLeast(1L)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.isPlaying.value = isPlaying
    }
}
