/*
 * Adds pinch zoom and panning to a composable. ZoomState keeps the scale and offset as Compose
 * state. The zoomable modifier feeds each pointer event's zoom and pan into applyGesture and draws
 * the content through graphicsLayer with that scale and translation, so a state change redraws the
 * layer. rememberZoomState keeps one ZoomState per call site across recompositions.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged

/**
 * Scale and pan of one zoomable image; scale 1 is the unzoomed state.
 */
@Stable
class ZoomState(private val maxScale: Float = 5f) {
    var scale by mutableFloatStateOf(1f)
        private set
    var offset by mutableStateOf(Offset.Zero)
        private set

    internal fun applyGesture(pan: Offset, zoom: Float) {
        // Scale is clamped to 1..maxScale: at a scale of 4, a zoom of 1.5 gives 6, which is stored
        // as 5. coerceIn throws when maxScale is below 1.
        scale = (scale * zoom).coerceIn(1f, maxScale)
        // Back at scale 1 the offset is reset, so an unzoomed image is never left shifted; while
        // zoomed, the offset has no bound.
        offset = if (scale == 1f) Offset.Zero else offset + pan
    }
}

@Composable
fun rememberZoomState(maxScale: Float = 5f): ZoomState = remember { ZoomState(maxScale) }

/**
 * Pinch to zoom and pan when zoomed. While the image is not zoomed, one-finger scrolls are left to
 * the content behind (the pager), whichever [scrollGesturePropagation] is given.
 */
fun Modifier.zoomable(
    zoomState: ZoomState,
    enabled: Boolean = true,
    scrollGesturePropagation: ScrollGesturePropagation = ScrollGesturePropagation.ContentEdge,
): Modifier {
    // When disabled, no input is handled, but the current scale and offset are still drawn by the
    // layer below. Changing zoomState restarts the input handler.
    val gestures = if (!enabled) this else pointerInput(zoomState, scrollGesturePropagation) {
        awaitEachGesture {
            // requireUnconsumed = false lets the gesture start even when a child has already
            // consumed the down event.
            awaitFirstDown(requireUnconsumed = false)
            do {
                val event = awaitPointerEvent()
                val zoom = event.calculateZoom()
                // With one finger, calculateZoom returns 1, so an unzoomed image passes the event
                // on unconsumed. A pinch, or any move while zoomed, is applied and its moved
                // pointers are consumed.
                if (zoom != 1f || zoomState.scale > 1f) {
                    zoomState.applyGesture(event.calculatePan(), zoom)
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            } while (event.changes.any { it.pressed })
        }
    }
    return gestures.graphicsLayer {
        scaleX = zoomState.scale
        scaleY = zoomState.scale
        translationX = zoomState.offset.x
        translationY = zoomState.offset.y
    }
}
