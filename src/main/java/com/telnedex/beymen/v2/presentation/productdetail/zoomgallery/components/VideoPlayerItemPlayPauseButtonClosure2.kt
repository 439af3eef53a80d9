/*
 * Holds the arguments for one PlayPauseButton call as a value of type @Composable () -> Unit. This
 * lets the call be handed to any slot that takes such a lambda.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Runs PlayPauseButton with the captured arguments.
internal class VideoPlayerItemPlayPauseButtonClosure2(
    private val changed: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val onClick: Function0<Unit>,
    private val isPlaying: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PlayPauseButton(modifier, onClick, isPlaying)
    }
}
