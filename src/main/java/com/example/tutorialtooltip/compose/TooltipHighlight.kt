/*
 * Draws a dimming layer over the whole canvas with a rounded hole cut around a target's bounds, so
 * the target shows through. The padding and corner radius from HighlightConfig are read as dp and
 * converted to pixels with the current density. The canvas then builds the padded rectangle,
 * subtracts its rounded shape from a full-size rectangle, and fills what is left with translucent
 * black.
 */
package com.example.tutorialtooltip.compose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun TooltipHighlightOverlay(
    offset: IntOffset,
    size: IntSize,
    highlightConfig: HighlightConfig,
    modifier: Modifier = Modifier
) {
    // LocalDensity.current can only be read during composition, so the conversions happen here
    // rather than inside the Canvas lambda. Offset and size are used unconverted, as pixels.
    val density = LocalDensity.current
    val paddingTop = with(density) { highlightConfig.paddingTop.dp.toPx() }
    val paddingBottom = with(density) { highlightConfig.paddingBottom.dp.toPx() }
    val paddingStart = with(density) { highlightConfig.paddingStart.dp.toPx() }
    val paddingEnd = with(density) { highlightConfig.paddingEnd.dp.toPx() }
    val cornerRadius = with(density) { highlightConfig.radius.dp.toPx() }
    
    // Example: offset (100, 200), size 50x40 and 8dp padding on every side at density 2 (16px)
    // give bounds left 84, top 184, right 166, bottom 256. A bound that comes out negative or past
    // the canvas is not clamped.
    Canvas(modifier = modifier) {
        // Calculate highlight bounds with padding
        val highlightBounds = Rect(
            left = offset.x - paddingStart,
            top = offset.y - paddingTop,
            right = offset.x + size.width + paddingEnd,
            bottom = offset.y + size.height + paddingBottom
        )
        
        // Create path for the overlay (with a hole)
        val overlayPath = Path().apply {
            // Add the full screen rectangle
            addRect(Rect(Offset.Zero, this@Canvas.size))
            
            // Subtract the highlight area
            val highlightPath = Path().apply {
                // Path.combine with Difference keeps only the canvas area outside this rounded
                // rectangle, so the hole stays clear while everything else gets the 0.6-alpha
                // black. The drawPath inside apply resolves to the Canvas draw scope, not to the
                // Path receiver.
                addRoundRect(
                    RoundRect(
                        rect = highlightBounds,
                        cornerRadius = CornerRadius(cornerRadius)
                    )
                )
            }
            
            // Create the final path by subtracting the highlight area
            val resultPath = Path.combine(PathOperation.Difference, this, highlightPath)
            
            // Draw the overlay
            drawPath(resultPath, Color.Black.copy(alpha = 0.6f))
        }
        
        // Draw the highlight border
        drawRoundRect(
            color = Color.Transparent,
            topLeft = Offset(highlightBounds.left, highlightBounds.top),
            size = Size(
                width = highlightBounds.right - highlightBounds.left,
                height = highlightBounds.bottom - highlightBounds.top
            ),
            cornerRadius = CornerRadius(cornerRadius),
            style = Stroke(width = 5f)
        )
    }
}
