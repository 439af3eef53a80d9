/*
 * Shows a swipeable full-screen gallery of product media with pinch zoom, video playback, a close
 * button and next/previous arrows. The shared PagerState drives everything: it picks which page
 * the pager shows, and its currentPage picks the media item that decides the close-button tint and
 * whether the arrows appear. One zoom state is shared by every image page, and its scale also
 * hides the arrows while zoomed. Arrow clicks scroll the pager through a coroutine scope tied to
 * this composable.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.analytics.ExoPlayerManager
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMedia
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMediaType
import com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.ScrollGesturePropagation
import com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.rememberZoomState
import com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.zoomable
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.EndlessHorizontalPager
import kotlinx.coroutines.launch

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ZoomGalleryEndlessImagesPagerComponent(
    imageList: List<Any>,
    pagerState: PagerState,
    exoPlayerManager: ExoPlayerManager? = null,
    onCloseClick: () -> Unit = {},
) {
    // scrollToPage is a suspend call, so the click handlers below need this scope; it is cancelled
    // when the composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // One zoom state serves all image pages. A scale other than 1 on any page hides the arrows.
    val zoomState = rememberZoomState()
    // The bounds check keeps a page index past the list end from throwing. For example, 3 items
    // with currentPage 5 give null. Every element must be a ZoomGalleryMedia, or the cast throws
    // ClassCastException.
    val currentMedia = if (imageList.isNotEmpty() && imageList.size > pagerState.currentPage) {
        imageList[pagerState.currentPage] as ZoomGalleryMedia
    } else {
        null
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.7f),
        contentAlignment = Alignment.TopStart,
    ) {
        // The page count comes from the list size. Each page casts its own element again rather
        // than using currentMedia.
        EndlessHorizontalPager(
            pageCount = imageList.size,
            state = pagerState,
            modifier = Modifier,
            pageSize = PageSize.Fill
        ) { page ->
            val media = imageList[page] as ZoomGalleryMedia
            // A video item becomes a player only when a manager was passed in. Without a manager
            // it falls through to the image branch.
            if (media.itemType == ZoomGalleryMediaType.VIDEO.value && exoPlayerManager != null) {
                VideoPlayerItem(
                    exoPlayerManager = exoPlayerManager,
                    previewImage = media.posterUrl,
                    videoUrl = media.videoUrl.toString(),
                    modifier = Modifier
                )
            } else {
                // Images fill their page and are clipped to it. With NotZoomed propagation, scroll
                // gestures are presumably passed on to the pager only while the image is not
                // zoomed.
                GlideImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .clipToBounds()
                        .zoomable(zoomState, scrollGesturePropagation = ScrollGesturePropagation.NotZoomed),
                    model = media,
                    contentScale = ContentScale.FillBounds,
                    contentDescription = "",
                ) {
                    // The URL request takes media.imageUrl as its source. The same placeholder
                    // drawable appears while loading and on error.
                    it
                        .placeholder(R.drawable.beymen_home_placeholder)
                        .error(R.drawable.beymen_home_placeholder)
                        .load(media.imageUrl)
                }
            }
        }
        // Drawn after the pager, so the button sits on top of it in the top-right corner.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 8.dp)
        ) {
            Icon(
                modifier = Modifier
                    .shadow(10.dp, shape = CircleShape)
                    .drawBehind {
                        // The radius equals the larger side of the area, padding included, so the
                        // dark circle spreads past the icon. For a 36 by 36 area the radius is 36.
                        // Video items get a translucent circle, all other items an opaque one.
                        drawCircle(
                            if (currentMedia != null && currentMedia.itemType == ZoomGalleryMediaType.VIDEO.value) {
                                Color.Black.copy(alpha = .6f)
                            } else {
                                Color.Black
                            },
                            radius = size.maxDimension
                        )
                    }
                    .padding(6.dp),
                painter = painterResource(id = R.drawable.ic_close_zoom),
                contentDescription = null,
                tint = Color.White
            )
        }
        // The arrows appear only with two or more items and no zoom. For example, one image or a
        // scale of 2 shows none.
        if (imageList.size > 1 && zoomState.scale == 1f) {
            // A null currentMedia still shows the arrows; only a video item hides them.
            if (currentMedia == null || currentMedia.itemType != ZoomGalleryMediaType.VIDEO.value) {
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 20.dp)
                        .clickable {
                            // scrollToPage jumps straight to the target page without animating.
                            coroutineScope.launch {
                                // Page 99 wraps around to the first page
                                if (pagerState.currentPage == 99) {
                                    pagerState.scrollToPage(0)
                                } else {
                                    pagerState.scrollToPage(pagerState.currentPage + 1)
                                }
                            }
                        }
                        .padding(4.dp),
                    painter = painterResource(id = R.drawable.ic_zoomgallery_arrow),
                    contentDescription = null
                )
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 20.dp)
                        .clickable {
                            coroutineScope.launch {
                                // Moves back one page from the current index.
                                pagerState.scrollToPage(pagerState.currentPage - 1)
                            }
                        }
                        .padding(4.dp),
                    painter = painterResource(id = R.drawable.ic_zoomgallery_left_arrow),
                    contentDescription = null
                )
            }
        }
    }
}
