/*
 * Mirrors the player's isPlaying flag into Compose state, so composables that read it recompose
 * whenever playback starts or stops.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.gowitvideo

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player

class EvvinixVideoBannerComponentEvvinixVideoBannerComponentListenerClosure5x1(
    private val isPlayingState: MutableState<Boolean>,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        isPlayingState.value = isPlaying
    }
}
