/*
 * Flips the shared showControls state on every call, so successive calls alternate between showing
 * and hiding the controls.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

internal class VideoPlayerItemVideoPlayerItemClosure5x1x1(
    private val showControls: MutableState<Boolean>
) : Lambda<Unit>(1), Function1<Offset, Unit> {

    override fun invoke(offset: Offset) {
        // The Offset is ignored: true becomes false, then true again.
        showControls.value = !showControls.value
    }
}
