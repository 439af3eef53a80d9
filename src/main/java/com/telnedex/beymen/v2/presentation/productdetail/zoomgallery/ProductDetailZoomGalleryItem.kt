/*
 * Renders one thumbnail of the zoom gallery strip for a given index by passing a URL, a selection
 * flag, a video flag and a click handler to SelectableImageItem. The constructor fixes the media
 * list, the page currently shown, and a coroutine scope and pager state, which the click handler
 * receives together with the index.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.telnedex.beymen.v2.presentation.productdetail.components.SelectableImageItem
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMedia
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMediaType
import kotlinx.coroutines.CoroutineScope

internal class ProductDetailZoomGalleryItem(
    private val imageList: List<ZoomGalleryMedia>,
    private val currentPage: Int,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within imageList, otherwise the list lookups throw.
        SelectableImageItem(
            imageUrl =
                if (imageList[index].itemType == ZoomGalleryMediaType.VIDEO.value) {
                    // Video items show their poster image, and a null URL becomes an empty string.
                    imageList[index].posterUrl
                } else {
                    imageList[index].imageUrl
                }?.toString().orEmpty(),
            isSelected = (index == currentPage),
            isVideo = imageList[index].itemType == ZoomGalleryMediaType.VIDEO.value,
            onClick = ProductDetailZoomGalleryProductDetailZoomGalleryClosure4x2x1x1(coroutineScope, pagerState, index)
        )
    }

}
