package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restarts SeekBarWithDuration when its recompose scope is invalidated.
internal class VideoPlayerItemSeekBarWithDurationClosure2(
    private val currentPosition: Long,
    private val duration: Long,
    private val onSeek: Function1<Float, Unit>,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Bit 1 is always set on changed before the call, and the second argument is ignored.
     */
    override fun invoke(composer: Composer, unusedFlags: Int) {
        // Passes the captured position and duration unchanged; onSeek receives a fraction, scaled
        // by the seek closure.
        VideoPlayerItemKt.SeekBarWithDuration(
            currentPosition,
            duration,
            onSeek,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags
        )
    }
}
