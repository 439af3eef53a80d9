/*
 * Renders a home-page banner block: a horizontally scrolling row of category headers above a pager
 * of sub-item cards for the category chosen by categoryIndex. CategorizedBannerComponent owns the
 * header row and pager states and passes the pager state down to SetBottomRow. It also caches an
 * image aspect ratio in the shared contents list, so later compositions skip loading it.
 * SetBottomRow sizes each page to a fraction of the screen width, and once the outer list reports
 * its key visible, it collects a pager-derived snapshot flow with duplicates dropped and passes
 * each value to the event callback.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.categorizedbanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel
import com.telnedex.beymen.v2.data.model.response.homepage.SubItemList
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.homepage.HomePageViewModel
import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentModel
import com.telnedex.beymen.v2.presentation.utils.fractionOfScreenWidth
import com.telnedex.beymen.v2.presentation.utils.lazyContentVisibleInPage
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun CategorizedBannerComponent(
    modifier: Modifier = Modifier,
    key: String,
    lazyListState: LazyListState,
    bannerData: HomePageResponseModel,
    contents: SnapshotStateList<HomeComponentModel>,
    index: Int,
    categoryIndex: Int,
    viewModel: HomePageViewModel,
    sendEvvinixEvent: (EvvinixEvent) -> Unit,
    onClick: (HomePageActions) -> Unit
) {
    val headerItems = bannerData.itemList

    val coroutineScope = rememberCoroutineScope()

    // The pager re-reads this lambda, so the count follows bannerData.itemList[categoryIndex]; an
    // out-of-range categoryIndex throws here instead of showing an empty pager.
    val itemsPagerState =
        rememberPagerState(
            pageCount = {
                bannerData.itemList[categoryIndex].subItemList.size
            }
        )

    val ctx = LocalContext.current

    val scrollableState = rememberLazyListState()

    // derivedStateOf re-reads contents[index], so when the loader stores a ratio, the bottom row
    // recomposes with it; until then the fixed fallback value is used.
    val ratio = remember {
        derivedStateOf {
            contents[index].ratio ?: 0.6818182f
        }
    }

    // Loading runs only while the stored ratio is null and is keyed on bannerData. It reads the
    // first sub item of the first category, so an empty itemList or subItemList throws
    // NoSuchElementException. The result replaces the list element with a copy, which the snapshot
    // list observes.
    if (contents[index].ratio == null) {
        LaunchedEffect(bannerData) {
            ImageViewManager.loadImageAspectRatio(
                ctx,
                bannerData.itemList.first().subItemList.first().imageUrl,
                onAspectRatioLoaded = { ratio ->
                    contents[index] = contents[index].copy(ratio = ratio)
                }
            )
        }
    }

    Column(
        modifier = modifier
    ) {
        LazyRow(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 6.dp)
                .fillMaxWidth(),
            state = scrollableState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // A single AtomicReference is created on each pass of the LazyRow content and shared
            // by every header item that the closure below builds.
            val headerTitle = AtomicReference<String?>("")
            items(
                count = headerItems.size,
                contentType = CategorizedBannerComponentCategorizedBannerComponentInvokeInlinedItemsIndexedDefaultClosure2x1x2(
                    headerItems
                ),
                itemContent = { CategorizedBannerComponentCategorizedBannerComponentInvokeInlinedItemsIndexedDefaultClosure2x1x3(
                    headerItems, bannerData, categoryIndex,
                    headerTitle, headerItems, coroutineScope, viewModel,
                    scrollableState, itemsPagerState
                ).invoke(this, it) }
            )
        }

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        // SetBottomRow receives the same pager state that the header items are given, so both
        // refer to one pager. Each event is rebuilt from its three fields before it is forwarded.
        SetBottomRow(
            subItemList = bannerData.itemList[categoryIndex].subItemList,
            listState = itemsPagerState, key, lazyListState,
            ratio = ratio.value,
            sendEvvinixEvent = { event ->
                sendEvvinixEvent(EvvinixEvent(event.eventType, event.sessionId, event.adId))
            },
            onClick
        )
    }
}

@Composable
fun SetBottomRow(
    subItemList: ArrayList<SubItemList>,
    listState: PagerState, key: String,
    lazyListState: LazyListState,
    ratio: Float,
    sendEvvinixEvent: (EvvinixEvent) -> Unit,
    onClick: (HomePageActions) -> Unit
) {
    val configuration = LocalConfiguration.current

    val itemWidth = configuration.fractionOfScreenWidth(0.75f)

    // Collection starts only when lazyContentVisibleInPage reports true for this key;
    // distinctUntilChanged stops a repeated value from producing another event.
    lazyListState.lazyContentVisibleInPage(key) {
        if (it) {
            snapshotFlow(CategorizedBannerComponentSetBottomRowClosure1x1(listState))
                .distinctUntilChanged()
                .collect(CategorizedBannerComponentSetBottomRowClosure1x2(subItemList, sendEvvinixEvent))
        }
    }


    // Every page has a fixed width taken from the screen fraction. For example, an itemWidth of
    // 300 gives pages 300 dp wide with 24 dp between them.
    HorizontalPager(
        state = listState,
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSize = PageSize.Fixed(itemWidth.dp),
        pageSpacing = 24.dp,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The effect is keyed on listState, so it starts when a page first composes and is not
        // restarted while the same state object is kept.
        LaunchedEffect(listState) { CategorizedBannerComponentSetBottomRowClosure2x1(listState, subItemList).invoke(this) }
        // it is the page index. It stays inside subItemList because the pager's count lambda in
        // CategorizedBannerComponent reads this same list.
        val subItem = subItemList[it]
        CategorizedBannerItem(
            image = subItemList[it].imageUrl,
            title = subItemList[it].title,
            info = subItemList[it].subTitle,
            ratio = ratio,
            itemWidth = itemWidth.dp,
            onClick = CategorizedBannerComponentSetBottomRowClosure2x2(it, subItemList, onClick)
        )
    }
}
