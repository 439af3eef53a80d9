/*
 * Renders a full-screen zoom gallery: a pager component on top and a horizontal thumbnail row
 * below, both driven by one endless pager state. The pager's page, passed through wrapIndex with
 * the list size, picks the highlighted thumbnail and keeps the row scrolled to it. A one-time
 * effect opens both views at the requested start page. When no media is given, one placeholder
 * drawable fills both views.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.analytics.ExoPlayerManager
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMedia
import com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components.ZoomGalleryEndlessImagesPagerComponent
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.rememberEndlessPagerState
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.wrapIndex
import com.telnedex.beymen.v2.presentation.utils.scrollToItemCentered

@Composable
fun ProductDetailZoomGallery(
    navController: NavHostController,
    initialPage: Int?,
    imageList: List<ZoomGalleryMedia>? = emptyList(),
    onCloseClick: () -> Unit = {},
    exoPlayerManager: ExoPlayerManager
) {
    // Passed to the pager component and to every thumbnail item, so both read and move the same
    // page.
    val pagerState = rememberEndlessPagerState()
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Used only when imageList is null or empty, giving the pager and the row one drawable to
    // show.
    val placeHolderImageList = listOf(
        R.drawable.beymen_home_placeholder
    )

    // isNullOrEmpty smart-casts imageList to non-null in this branch, so its size and items are
    // read directly.
    if (!imageList.isNullOrEmpty()) {
        // This value keys the thumbnail scroll below and marks the selected thumbnail.
        val currentPage = wrapIndex(pagerState.currentPage, imageList.size)

        // Runs on first composition and again whenever currentPage changes, so each new page
        // brings its thumbnail into view.
        LaunchedEffect(key1 = currentPage) {
            lazyListState.scrollToItemCentered(currentPage)
        }

        // Keyed on Unit, so it runs once when the gallery enters composition, not on
        // recomposition; a null initialPage opens at index 0.
        LaunchedEffect(key1 = Unit) {
            val page = initialPage ?: 0
            // The pager and the row hold separate states, so both are scrolled here, with the same
            // unwrapped index.
            pagerState.scrollToPage(page)
            lazyListState.scrollToItem(page)
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZoomGalleryEndlessImagesPagerComponent(
                imageList = imageList,
                pagerState = pagerState,
                exoPlayerManager = exoPlayerManager,
                onCloseClick = { onCloseClick() }
            )

            LazyRow(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 16.dp),
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                // Each slot builds a ProductDetailZoomGalleryItem from the list, current page,
                // scope and pager state, then invokes it with the item scope and slot index.
                items(
                    imageList.size,
                    itemContent = {
                        ProductDetailZoomGalleryItem(
                            imageList,
                            currentPage,
                            scope,
                            pagerState
                        )(this, it)
                    }
                )
            }
        }
    }else{
        // Same layout as above, but no effect scrolls the pager or the row here.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZoomGalleryEndlessImagesPagerComponent(
                imageList = placeHolderImageList,
                pagerState = pagerState,
                exoPlayerManager = exoPlayerManager,
                onCloseClick = { onCloseClick() }
            )

            LazyRow(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 16.dp),
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                items(placeHolderImageList.size, itemContent = ComposableSingletons.placeholderThumbnail)
            }
        }
    }
}
