/*
 * Shows a horizontal pager of banner items that advances itself, reports each page shown once the
 * carousel is seen in the surrounding list, and draws a dot indicator over it. The auto-advance
 * effect, the impression flow and the indicator all read the same pager state. The caller supplies
 * the page content and the handler for ad impression events. The items list is indexed by pager
 * page, so it needs an entry for every page, while itemsCount drives only the indicator.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.dotslider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.data.model.response.bannerAd.EventType
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.data.model.response.homepage.ItemList
import com.telnedex.beymen.v2.presentation.utils.lazyContentVisibleInPage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun DraggedSlidingCarousel(
    modifier: Modifier = Modifier,
    key: String,
    lazyListState: LazyListState,
    pagerState: PagerState,
    itemsCount: Int,
    items: List<ItemList>,
    sendEvvinixEvent: (evvinixEvent: EvvinixEvent, page: Int) -> Unit,
    itemContent: @Composable (page: Int) -> Unit
) {

    // Reading the page through derivedStateOf means the indicator recomposes only when the page
    // number changes.
    val currentPage by remember { derivedStateOf { pagerState.currentPage } }

    // Auto-advance to the next page every 6 seconds, wrapping around at the end
    LaunchedEffect( pagerState.settledPage ) {
        // The effect is keyed on settledPage, so it restarts each time a page settles, whether by
        // this animation or a user drag, and the six-second wait starts again.
        delay( 6000 )
        // With 3 pages and page 2 current, (2 + 1) % 3 gives 0, so the pager wraps back to the
        // first page.
        pagerState.animateScrollToPage(
            (pagerState.currentPage + 1) % (pagerState.pageCount)
        )
    }

    Box(modifier = modifier.fillMaxSize()) {
        HorizontalPager(state = pagerState) { page ->
            itemContent(page)
        }

        // Impressions depend on the outer list's state, so nothing is reported until the helper
        // passes true for this key.
        lazyListState.lazyContentVisibleInPage(key = key) { isFirstItemSeen ->
            if (isFirstItemSeen) {
                // Runs inside the visibility callback only while the first item has been seen;
                // distinctUntilChanged sends one impression per page change, not one per
                // recomposition.
                snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->

                    items[page].title?.let { DornetraManagerV2.sendBannerImpression(page, it) }


                    // The position is sent one-based, so page 0 is reported as "1". The link and
                    // title come from the same item as the banner impression above.
                    BeymenApplication.analyticsV2.trackEvent(
                        "view_promotion",
                        items[page].link,
                        items[page].title,
                        "Home Page - Slider",
                        "${page + 1}"
                    )

                    // The session id is read from client preferences on every page change, so each
                    // event carries the value stored at that moment.
                    val evvinixEvent = EvvinixEvent(
                        eventType = EventType.IMPRESSION.value,
                        sessionId = BeymenApplication.getClientPreferences().getString("sessionId"),
                        adId = items[page].adId
                    )

                    // The caller delivers the event and also receives the zero-based page.
                    sendEvvinixEvent(evvinixEvent,page )

                }
            }
        }

        // With one item or none the indicator is hidden. It is sized from itemsCount, not from the
        // items list or the pager's page count.
        if(itemsCount > 1){
            Surface(
                modifier = Modifier
                    .padding( bottom = 8.dp)
                    .align(Alignment.BottomCenter),
                shape = CircleShape,
                color = Color.White
            ) {
                DotIndicatorItems(
                    modifier = Modifier
                        .padding(horizontal = 4.dp,vertical= 6.dp),
                    totalDots = itemsCount,
                    selectedIndex = currentPage,
                    selectedDotIcon = R.drawable.selected_dot,
                    unSelectedDotIcon = R.drawable.unselected_dot
                )
            }
        }
    }
}
