package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restarts VolumeControl when its recompose scope is invalidated.
internal class VideoPlayerItemVolumeControlClosure2(
    private val changed: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val onMuteToggle: Function0<Unit>,
    private val isMuted: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Flags passed in are unused; changed gets bit 1 forced before recomposing VolumeControl with
     * the captured arguments.
     */
    override fun invoke(composer: Composer, unusedFlags: Int) {
        VideoPlayerItemKt.VolumeControl(
            updateChangedFlags(changed or 1),
            defaultFlags,
            composer,
            modifier,
            onMuteToggle,
            isMuted
        )
    }
}
