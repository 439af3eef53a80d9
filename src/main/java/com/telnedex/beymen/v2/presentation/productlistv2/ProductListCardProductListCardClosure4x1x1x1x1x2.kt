/*
 * Clips the image's root bounds to a rectangle running from the root origin to the host view's
 * size, then tests what share of the image stays visible.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import kotlin.math.max
import kotlin.math.min

/**
 * Reports whether at least half of the image area lies inside the bounds of [view].
 */
internal class ProductListCardProductListCardClosure4x1x1x1x1x2(
    private val view: View,
    private val onImageVisibilityChanged: (Boolean) -> Unit,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Until the view has a size, nothing is reported.
        if (view.width <= 0 || view.height <= 0) return

        val bounds = coordinates.boundsInRoot()
        val imageWidth = bounds.right - bounds.left
        val imageHeight = bounds.bottom - bounds.top
        val imageArea = imageWidth * imageHeight
        if (imageArea <= 0f) return

        val viewportLeft = 0f
        val viewportTop = 0f
        val viewportRight = view.width.toFloat()
        val viewportBottom = view.height.toFloat()
        val visibleLeft = max(bounds.left, viewportLeft)
        val visibleTop = max(bounds.top, viewportTop)
        val visibleRight = min(bounds.right, viewportRight)
        val visibleBottom = min(bounds.bottom, viewportBottom)
        // Clamping keeps an image that lies fully outside at zero area, since two negative spans
        // would otherwise multiply to a positive area.
        val visibleWidth = (visibleRight - visibleLeft).coerceAtLeast(0f)
        val visibleHeight = (visibleBottom - visibleTop).coerceAtLeast(0f)
        val visibleArea = visibleWidth * visibleHeight

        // Example: an image spanning 0..400 by 900..1300 in a 1080x1000 view shows 40000 of
        // 160000, a ratio of 0.25, so the result is false. Exactly half counts as visible.
        onImageVisibilityChanged(visibleArea / imageArea >= 0.5f)
    }
}
