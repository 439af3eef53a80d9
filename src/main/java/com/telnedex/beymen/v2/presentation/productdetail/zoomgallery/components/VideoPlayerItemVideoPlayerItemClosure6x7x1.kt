/*
 * Seek handler that turns a fraction into a position in duration's units. It stores that position,
 * then seeks the manager's player there.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.runtime.MutableLongState
import com.telnedex.beymen.v2.analytics.ExoPlayerManager
import kotlin.jvm.internal.Lambda

internal class VideoPlayerItemVideoPlayerItemClosure6x7x1(
    private val duration: MutableLongState,
    private val playbackPosition: MutableLongState,
    private val manager: ExoPlayerManager?
) : Lambda<Unit>(1), Function1<Float, Unit> {

    override fun invoke(value: Float) {
        // For example, value 0.25 with duration 8000 gives 2000; toLong truncates any fraction
        // toward zero.
        val seekPosition = (value * duration.longValue).toLong()
        // This is set before the null check, so the stored position changes even without a
        // manager.
        playbackPosition.longValue = seekPosition
        if (manager != null) {
            manager.getPlayer().seekTo(seekPosition)
        }
    }
}
