/*
 * Packages one VolumeControl call, with its modifier, onMuteToggle and isMuted, as a @Composable
 * () -> Unit value. This lets it fit any slot that takes such a lambda.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Runs VolumeControl with the captured arguments.
internal class VideoPlayerItemVolumeControlClosure2(
    private val changed: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val onMuteToggle: Function0<Unit>,
    private val isMuted: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        VolumeControl(modifier, onMuteToggle, isMuted)
    }
}
