/*
 * Tears down a video banner's playback when its Compose effect is disposed. First the IMA ads
 * loader is detached from the player and released. Then the player itself is released and its
 * playing-state listener is removed.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.gowitvideo

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader

class EvvinixVideoBannerComponentEvvinixVideoBannerComponentInvokeInlinedOnDisposeClosure5x1(
    private val adsLoader: ImaAdsLoader,
    private val player: ExoPlayer,
    private val listener: EvvinixVideoBannerComponentEvvinixVideoBannerComponentListenerClosure5x1,
) : DisposableEffectResult {
    override fun dispose() {
        adsLoader.setPlayer(null)
        adsLoader.release()
        player.release()
        player.removeListener(listener)
        player.removeListener(listener)
    }
}
