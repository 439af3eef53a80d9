/*
 * Ties an ExoPlayer's playback to a lifecycle owner. Once it is registered as an observer, it
 * starts playback each time the owner starts and pauses it when the owner stops. The mode passed
 * in at construction only chooses which branch runs.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.gowitvideo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

// Plays the player on ON_START and pauses it on ON_STOP, whatever the mode.
class PlayerLifecycleObserver(
    private val player: ExoPlayer,
    private val mode: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // The branches for 0, 1 and every other value react to events in the same way.
        when (mode) {
            0 ->
                when (event) {
                    // Only ON_START and ON_STOP change playback. ON_PAUSE is ignored, so the video
                    // keeps playing between ON_PAUSE and ON_STOP.
                    Lifecycle.Event.ON_START -> player.play()
                    Lifecycle.Event.ON_STOP -> player.pause()
                    else -> Unit
                }
            1 ->
                when (event) {
                    Lifecycle.Event.ON_START -> player.play()
                    Lifecycle.Event.ON_STOP -> player.pause()
                    else -> Unit
                }
            else ->
                when (event) {
                    Lifecycle.Event.ON_START -> player.play()
                    Lifecycle.Event.ON_STOP -> player.pause()
                    else -> Unit
                }
        }
    }
}
