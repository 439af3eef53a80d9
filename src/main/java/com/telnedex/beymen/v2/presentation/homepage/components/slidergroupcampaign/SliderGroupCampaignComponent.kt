/*
 * Renders a home-page campaign block: a header area above an endless horizontal pager of banner
 * items taken from one entry of bannerData.itemList. SliderGroupCampaignComponent keeps the
 * selected category as a saveable index, creates the category row and pager states, and reads an
 * aspect ratio from contents[index]. When that ratio is null, it starts loading the first image's
 * aspect ratio. SetBottomRow gets the selected entry's subItemList and the shared pager state and
 * builds the pager. While the block is reported visible in the outer list, it collects distinct
 * pager values and hands them, with subItemList, to an event-sending closure.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.slidergroupcampaign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel
import com.telnedex.beymen.v2.data.model.response.homepage.SubItemList
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentModel
import com.telnedex.beymen.v2.presentation.ui.components.DoubleLinedText
import com.telnedex.beymen.v2.presentation.ui.components.horizontalPagerScrollbar
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.EndlessHorizontalPager
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.rememberEndlessPagerState
import com.telnedex.beymen.v2.presentation.ui.theme.HeaderTextColor
import com.telnedex.beymen.v2.presentation.utils.fractionOfScreenWidth
import com.telnedex.beymen.v2.presentation.utils.lazyContentVisibleInPage
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Chooses the layout from the number of itemList entries. More than one entry shows a scrollable
 * category row, exactly one shows that entry's header text, and zero draws an empty Column.
 * contents[index] must exist, because it is read directly for the ratio.
 */
@Composable
fun SliderGroupCampaignComponent(
    modifier: Modifier = Modifier,
    key: String,
    lazyListState: LazyListState,
    bannerData: HomePageResponseModel,
    contents: SnapshotStateList<HomeComponentModel>,
    index: Int,
    sendEvvinixEvent: (EvvinixEvent) -> Unit,
    onClick: (HomePageActions) -> Unit
) {
    // Saveable, so the selected category survives recreation; it is also used as an index into
    // itemList, clamped to the entries that itemList still has.
    val categoryIndex = rememberSaveable {
        mutableIntStateOf(0)
    }
    val headerItems = bannerData.itemList
    val coroutineScope = rememberCoroutineScope()
    val categoriesListState = rememberLazyListState()
    // One pager state serves every category. It is passed to SetBottomRow and to each category
    // item closure, so switching categories reuses the same pager instead of creating a new one.
    val itemsListState = rememberEndlessPagerState()

    val context = LocalContext.current
    // Reading contents[index] inside derivedStateOf lets a replacement of that SnapshotStateList
    // entry update ratio. Because remember has no keys, a later change of index is not picked up.
    val ratio by remember {
        derivedStateOf {
            // fallback aspect ratio until the first image's ratio is known
            contents[index].ratio ?: 0.6818182f
        }
    }

    // The load is started only while the model has no ratio. Keying the effect on bannerData
    // restarts it when a new banner payload arrives.
    if (contents[index].ratio == null) {
        LaunchedEffect(bannerData) {
            // Loads nothing when itemList or the first subItemList is empty.
            val firstImageUrl = bannerData.itemList.firstOrNull()?.subItemList?.firstOrNull()?.imageUrl
                ?: return@LaunchedEffect
            // The result goes to a closure built from contents and index, so the closure, not this
            // composable, receives the loaded aspect ratio.
            ImageViewManager.loadImageAspectRatio(
                context,
                firstImageUrl,
                SliderGroupCampaignComponentSliderGroupCampaignComponentClosure1x1(contents, index)
            )
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only with two or more categories is there something to choose between, so only this
        // branch shows the row and lets categoryIndex change.
        if (headerItems.size > 1) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = categoriesListState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // A null key makes positions the item keys. The third argument supplies each
                // item's content type from headerItems. The item content creates a closure holding
                // the selection state, the scope and both list states, then invokes it with the
                // item scope and the position.
                items(
                    headerItems.size,
                    null,
                    SliderGroupCampaignComponentSliderGroupCampaignComponentInvokeInlinedItemsIndexedDefaultClosure2x1x2(
                        headerItems
                    ),
                    { SliderGroupCampaignComponentSliderGroupCampaignComponentInvokeInlinedItemsIndexedDefaultClosure2x1x3(
                        headerItems,
                        categoryIndex,
                        coroutineScope,
                        categoriesListState,
                        itemsListState
                    ).invoke(this, it) }
                )
            }

            Spacer(modifier = Modifier.size(22.dp))

            // coerceIn keeps the saved index inside itemList if the list shrinks. For example, a
            // restored index of 3 with two entries has lastIndex 1, so entry 1 is shown. The event
            // callback is remembered against sendEvvinixEvent, so recomposition passes the same
            // lambda. That lambda forwards a copy of each event.
            SetBottomRow(
                subItemList = bannerData.itemList[categoryIndex.intValue.coerceIn(0, headerItems.lastIndex)].subItemList,
                pagerState = itemsListState,
                key = key,
                lazyListState = lazyListState,
                ratio = ratio,
                sendEvvinixEvent = remember(sendEvvinixEvent) {
                    { evvinixEvent ->
                        sendEvvinixEvent(evvinixEvent.copy())
                    }
                },
                onClick = onClick
            )
        } else if (headerItems.size > 0) {
            // With one category there is nothing to select, so its header is shown as text limited
            // to 32 characters.
            DoubleLinedText(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = headerItems[0].header,
                textStyle = TextStyle(
                    fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                    fontSize = 19.sp,
                    fontWeight = FontWeight(500),
                    color = HeaderTextColor,
                    letterSpacing = 0.8.sp,
                    lineHeight = 20.sp
                ),
                color = Color.Unspecified,
                maxCharCount = 32
            )

            Spacer(modifier = Modifier.size(16.dp))

            // Here headerItems has one entry, so coerceIn(0, 0) always selects entry 0 whatever
            // index was saved.
            SetBottomRow(
                subItemList = bannerData.itemList[categoryIndex.intValue.coerceIn(0, headerItems.lastIndex)].subItemList,
                pagerState = itemsListState,
                key = key,
                lazyListState = lazyListState,
                ratio = ratio,
                sendEvvinixEvent = remember(sendEvvinixEvent) {
                    { evvinixEvent ->
                        sendEvvinixEvent(evvinixEvent.copy())
                    }
                },
                onClick = onClick
            )
        }
    }
}

/**
 * Takes a state it does not own: pagerState is created and kept by the caller. subItemList.size
 * sets both the page count and the scrollbar item count, so an empty list gives a pager with no
 * pages.
 */
@Composable
fun SetBottomRow(
    subItemList: ArrayList<SubItemList>,
    pagerState: PagerState,
    key: String,
    lazyListState: LazyListState,
    ratio: Float,
    sendEvvinixEvent: (EvvinixEvent) -> Unit,
    onClick: (HomePageActions) -> Unit
) {
    // The result is used as a dp count for the fixed page width and is also passed to each banner
    // item, so the pages and their contents use the same width.
    val itemWidth = LocalConfiguration.current.fractionOfScreenWidth(0.85f)

    // The collection runs only inside the visible branch, so pager changes are turned into events
    // only after the lazy content for key is reported visible.
    lazyListState.lazyContentVisibleInPage(
        key = key
    ) { visible ->
        if (visible) {
            // distinctUntilChanged drops repeated values from the pager state, so the same value
            // read twice produces one call to the event closure.
            snapshotFlow(SliderGroupCampaignComponentSetBottomRowClosure1x1(pagerState))
                .distinctUntilChanged()
                .collect(
                    SliderGroupCampaignComponentSetBottomRowClosure1x2(
                        subItemList,
                        sendEvvinixEvent
                    )
                )
        }
    }

    // Pages are 16 dp apart inside 16 dp horizontal content padding. The bottom padding keeps 48
    // dp clear under the pager. Each page reads its own subItemList[index] fields and gets a click
    // closure built from the list, the index and that item.
    EndlessHorizontalPager(
        pageCount = subItemList.size,
        modifier =
        Modifier
            .fillMaxWidth()
            .horizontalPagerScrollbar(
                state = pagerState, itemCount = subItemList.size,
                itemPadding = (-16).dp
            )
            .padding(bottom = 48.dp),
        state = pagerState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSize = PageSize.Fixed(itemWidth.dp),
        pageSpacing = 16.dp
    ) { index ->
        SliderGroupCampaignBannerItem(
            image = subItemList[index].imageUrl,
            title = subItemList[index].title,
            subTitle = subItemList[index].subTitle,
            couponCode = subItemList[index].couponCode,
            ratio = ratio,
            itemWidth = itemWidth,
            onClick = SliderGroupCampaignComponentSetBottomRowClosure2x1(
                subItemList,
                index,
                onClick,
                subItemList[index]
            )
        )
    }
}
