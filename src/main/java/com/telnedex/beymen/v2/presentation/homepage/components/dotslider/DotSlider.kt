/*
 * Shows a row's slider items in a DraggedSlidingCarousel of full-width Glide images, with one
 * aspect ratio shared by the container and every page. The ratio is kept in the shared contents
 * list at this row's index, and a fixed fallback is used until it is measured. Each tap on a page
 * sends two analytics events and then hands ClickSlider to onClick. Carousel events go on only for
 * pages that are ad banners.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.dotslider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.data.model.response.homepage.ItemList
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentModel

/**
 * The home page's default slider: full-width images in a self-advancing pager with dots. The
 * first image's measured ratio is stored in contents[index] and sizes every page.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DotSlider(
    modifier: Modifier = Modifier,
    key: String,
    lazyListState: LazyListState,
    sliderItemModelList: List<ItemList>,
    contents: SnapshotStateList<HomeComponentModel>,
    index: Int,
    sendEvent: (EvvinixEvent) -> Unit,
    onClick: (HomePageActions) -> Unit
) {
    val context = LocalContext.current
    // The page count lambda reads the list size each time it is called.
    val pagerState = rememberPagerState { sliderItemModelList.size }
    // derivedStateOf reads contents[index], so the layout follows the ratio once it is written
    // back, and the fallback is used until then.
    val ratio by remember { derivedStateOf { contents[index].ratio ?: 0.6818182f } }
    // The measuring effect is composed only while no ratio is stored, so the composition after the
    // write drops it.
    if (contents[index].ratio == null) {
        LaunchedEffect(sliderItemModelList) {
            // Only the first item's image is measured, and its ratio sizes every page.
            ImageViewManager.loadImageAspectRatio(context, sliderItemModelList.first().imageUrl) {
                // Replacing the element notifies the state list, which the derivedStateOf above
                // reads.
                contents[index] = contents[index].copy(ratio = it)
            }
        }
    }
    DraggedSlidingCarousel(
        modifier = modifier.fillMaxWidth().aspectRatio(ratio),
        key = key,
        lazyListState = lazyListState,
        pagerState = pagerState,
        itemsCount = sliderItemModelList.size,
        items = sliderItemModelList,
        sendEvvinixEvent = { event, page ->
            if (sliderItemModelList[page].isAdBanner == true) sendEvent(event)
        }
    ) { page ->
        val item = sliderItemModelList[page]
        GlideImage(
            model = item.imageUrl,
            modifier = Modifier.fillMaxWidth().aspectRatio(ratio).clickable {
                // DornetraManagerV2 gets the zero-based page, and only when the item has a title.
                item.title?.let { DornetraManagerV2.sendBannerClick(order = page, title = it) }
                // The position here is one-based: page 0 is sent as "1".
                BeymenApplication.analyticsV2.trackEvent(
                    "select_promotion", item.link, item.title, "Home Page - Slider", (page + 1).toString()
                )
                // Both analytics calls go out before the click is handed on.
                onClick(HomePageActions.ClickSlider(item))
            },
            contentDescription = item.altText,
            contentScale = ContentScale.FillBounds,
            requestBuilderTransform = {
                it.placeholder(R.drawable.beymen_home_placeholder)
                    .error(R.drawable.beymen_home_placeholder)
                    .load(item.imageUrl)
            }
        )
    }
}
