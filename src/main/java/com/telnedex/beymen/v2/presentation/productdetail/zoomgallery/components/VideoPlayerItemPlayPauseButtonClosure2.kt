package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restarts PlayPauseButton when its recompose scope is invalidated.
internal class VideoPlayerItemPlayPauseButtonClosure2(
    private val changed: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val onClick: Function0<Unit>,
    private val isPlaying: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming flags are ignored and changed is forced to include bit 1, so PlayPauseButton
     * re-runs with the captured arguments.
     */
    override fun invoke(composer: Composer, unusedFlags: Int) {
        // Argument order here must match PlayPauseButton's signature exactly, with composer passed
        // between flags and modifier.
        VideoPlayerItemKt.PlayPauseButton(
            updateChangedFlags(changed or 1),
            defaultFlags,
            composer,
            modifier,
            onClick,
            isPlaying
        )
    }
}
