/*
 * Draws an inner shadow after a composable's content, for use as a content-draw callback such as
 * one passed to `drawWithContent`. The shadow is painted on top of the drawn content and clipped
 * to the outline of `shape`. `offsetX` and `offsetY` shift the shadow, `spread` widens that shift
 * in the same direction, and `blur` softens the edge. All `Dp` values are converted to pixels
 * using the scope's density.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Fills a layer with the shape, then punches out a shifted (optionally blurred) copy of it,
// so only the rim remains as an inner shadow.
internal class CardWithButtonsComponentInnerShadowClosure(
    private val shape: Shape,
    private val color: Color,
    private val blur: Dp,
    private val offsetX: Dp,
    private val spread: Dp,
    private val offsetY: Dp,
) : ((ContentDrawScope) -> Unit) {
    override fun invoke(scope: ContentDrawScope) {
        // The content is drawn first, so the shadow layer lands over it rather than being hidden
        // beneath it.
        scope.drawContent()
        val rect = Rect(Offset.Zero, scope.size)
        val paint = Paint().apply {
            this.color = this@CardWithButtonsComponentInnerShadowClosure.color
        }
        paint.asFrameworkPaint().apply {
            isAntiAlias = true
        }
        // The spread takes the sign of its offset, so it pushes further the same way. For example,
        // with spread 2dp at density 2 (4px) and offsetX -3dp (-6px), dx is -10px.
        val spreadPixel = if (offsetX < 0.dp) -scope.run { spread.toPx() } else scope.run { spread.toPx() }
        val hSpreadPixel = spreadPixel
        val vSpreadPixel = if ((offsetY) < 0.dp) -scope.run { spread.toPx() } else scope.run { spread.toPx() }
        val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
        paint.asFrameworkPaint().apply {
            val canvas = scope.drawContext.canvas
            // The layer keeps the `DST_OUT` erase confined to the shadow fill, so the content
            // drawn before it is not punched out.
            canvas.saveLayer(rect, paint)
            canvas.drawOutline(outline, paint)
            // This mode is set only after the first fill. From here on, any drawing removes alpha
            // from the layer instead of adding colour.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            // A blur mask is attached only for a positive radius. A zero blur leaves a hard-edged
            // rim.
            if (scope.run { blur.toPx() } > 0f) {
                maskFilter = BlurMaskFilter(scope.run { blur.toPx() }, BlurMaskFilter.Blur.NORMAL)
            }
            // Only the alpha matters under `DST_OUT`, so opaque black erases fully wherever the
            // shifted copy lands.
            paint.color = Color.Black
            val dxPixel = hSpreadPixel + scope.run { offsetX.toPx() }
            val dyPixel = vSpreadPixel + scope.run { offsetY.toPx() }
            canvas.translate(dxPixel, dyPixel)
            canvas.drawOutline(outline, paint)
            // Restoring composites the layer onto the canvas and also undoes the translate.
            canvas.restore()
        }
    }
}
