/*
 * Wraps a page jump as a no-argument function: each call launches a coroutine in the given scope
 * that animates the pager to the stored index.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProductDetailZoomGalleryProductDetailZoomGalleryClosure4x2x1x1 (
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
): () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }
}
