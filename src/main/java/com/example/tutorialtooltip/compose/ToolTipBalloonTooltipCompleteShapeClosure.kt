/*
 * Builds the outline path of a balloon with a triangular pointer, as a GenericShape builder that
 * is called with the shape's size; TooltipBubble uses it only for the shadow. isArrowOnTop puts
 * the arrow on the top or the bottom edge, centred at arrowCenterXPx, and all inputs are pixel
 * values fixed at construction.
 */
package com.example.tutorialtooltip.compose

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

/**
 * The arrow band takes arrowHeightPx of the given height, so the size must include the arrow row,
 * as the Column it shadows does.
 */
internal class ToolTipBalloonTooltipCompleteShapeClosure(
    private val arrowCenterXPx: Float,
    private val arrowWidthPx: Float,
    private val arrowHeightPx: Float,
    private val cornerRadiusPx: Float,
    private val isArrowOnTop: Boolean
) : (Path, Size, LayoutDirection) -> Unit {

    // Rounded corner arc inside the given bounds.
    private fun Path.corner(rect: Rect, startAngle: Float) {
        arcTo(rect, startAngle, 90f, false)
    }

    override fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) {
        val arrowCX = arrowCenterXPx
        val arrowWidth = arrowWidthPx
        val arrowHeight = arrowHeightPx
        val cornerRadius = cornerRadiusPx

        // The path is traced anticlockwise from the apex. It runs to the arrow's left base, joins
        // the top-left corner square, arcs with negative sweeps at the bottom-left, bottom-right
        // and top-right corners, and reaches the arrow's right base; close() returns to the apex.
        if (isArrowOnTop) {
            val arrowHalfWidth = arrowWidth / 2f
            path.moveTo(arrowCX, 0f)
            path.lineTo(arrowCX - arrowHalfWidth, arrowHeight)
            path.lineTo(0f, arrowHeight)
            path.lineTo(0f, size.height - cornerRadius)
            // Bottom-left arc, 180 to 90 degrees, ending at the bottom edge.
            path.arcTo(Rect(0f, size.height - 2 * cornerRadius, 2 * cornerRadius, size.height), 180f, -90f, false)
            path.lineTo(size.width - cornerRadius, size.height)
            path.arcTo(Rect(size.width - 2 * cornerRadius, size.height - 2 * cornerRadius, size.width, size.height), 90f, -90f, false)
            path.lineTo(size.width, arrowHeight + cornerRadius)
            path.arcTo(Rect(size.width - 2 * cornerRadius, arrowHeight, size.width, arrowHeight + 2 * cornerRadius), 0f, -90f, false)
            path.lineTo(arrowCX + arrowHalfWidth, arrowHeight)
        } else {
            // For a 344 by 200px size with a 12px arrow, the body ends at y 188 and the apex sits
            // at y 200.
            val bodyBottom = size.height - arrowHeight
            val arrowHalfWidth = arrowWidth / 2f
            // The path is traced clockwise with positive 90° sweeps. It rounds the top-left,
            // top-right and bottom-right corners, draws the arrow and then makes a square join at
            // (0, bodyBottom); close() runs up the left edge to (0, cornerRadius).
            path.moveTo(0f, cornerRadius)
            path.corner(Rect(0f, 0f, 2 * cornerRadius, 2 * cornerRadius), 180f)
            path.lineTo(size.width - cornerRadius, 0f)
            path.corner(Rect(size.width - 2 * cornerRadius, 0f, size.width, 2 * cornerRadius), 270f)
            path.lineTo(size.width, bodyBottom - cornerRadius)
            path.corner(Rect(size.width - 2 * cornerRadius, bodyBottom - 2 * cornerRadius, size.width, bodyBottom), 0f)
            path.lineTo(arrowCX + arrowHalfWidth, bodyBottom)
            path.lineTo(arrowCX, size.height)
            path.lineTo(arrowCX - arrowHalfWidth, bodyBottom)
            path.lineTo(0f, bodyBottom)
        }
        path.close()
    }
}
