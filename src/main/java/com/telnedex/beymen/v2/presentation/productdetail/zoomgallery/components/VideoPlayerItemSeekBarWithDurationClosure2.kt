/*
 * Packages one SeekBarWithDuration call as a @Composable () -> Unit value. currentPosition and
 * duration are fixed when the object is built, so showing new values takes a new instance.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Runs SeekBarWithDuration with the captured arguments.
internal class VideoPlayerItemSeekBarWithDurationClosure2(
    private val currentPosition: Long,
    private val duration: Long,
    private val onSeek: Function1<Float, Unit>,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SeekBarWithDuration(currentPosition, duration, onSeek, modifier)
    }
}
