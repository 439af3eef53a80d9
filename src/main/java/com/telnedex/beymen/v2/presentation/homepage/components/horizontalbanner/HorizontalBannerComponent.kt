/*
 * Shows the home-page slider: its banner images sit in an endless horizontal pager, and
 * impressions and taps are reported to analytics. The shared contents list holds this component's
 * model at index. That model's ratio sets the aspect of every page. When the ratio is missing, it
 * is measured from the first item's image and written back into the list, which recomposes the
 * pager with the measured value. While the component's key is visible in the outer lazy list,
 * changes of the current page are collected and each one sends impression events. Tapping a page
 * sends click events and then passes a ClickSlider action to onClick.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.horizontalbanner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PageSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.ImageViewManager
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.data.model.response.homepage.ItemList
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.homepage.util.HomeComponentModel
import com.telnedex.beymen.v2.presentation.ui.components.horizontalPagerScrollbar
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.EndlessHorizontalPager
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.rememberEndlessPagerState
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.wrapIndex
import com.telnedex.beymen.v2.presentation.ui.theme.BannerBackground
import com.telnedex.beymen.v2.presentation.utils.fractionOfScreenWidth
import com.telnedex.beymen.v2.presentation.utils.lazyContentVisibleInPage
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(
    ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class
)
@Composable
fun HorizontalBannerComponent(
    modifier: Modifier = Modifier,
    key: String,
    lazyListState: LazyListState,
    itemList: List<ItemList>,
    contents: SnapshotStateList<HomeComponentModel>,
    index: Int,
    sendEvvinixEvent: (EvvinixEvent) -> Unit,
    onClick: (HomePageActions) -> Unit
) {
    val configuration = LocalConfiguration.current

    val context = LocalContext.current

    val horizontalPadding = 16.dp
    val imageWidth = configuration.fractionOfScreenWidth(0.88f)
    val cardSpacing = 16.dp
    val pagerState = rememberEndlessPagerState()

    // Because the derived state reads contents[index], replacing that entry later updates ratio.
    // Until then, pages use 15/22, about 0.68.
    val ratio by remember {
        derivedStateOf { contents[index].ratio ?: (15.0 / 22.0).toFloat() }
    }

    // The effect is composed only while no ratio is stored. After the write-back, this branch
    // drops out on the next composition. The effect restarts when itemList changes.
    if (contents[index].ratio == null) {
        LaunchedEffect(itemList) {
            ImageViewManager.loadImageAspectRatio(context, itemList.first().imageUrl) {
                contents[index].apply {
                    // The entry is replaced with a copy rather than mutated in place. That
                    // assignment is what makes the SnapshotStateList notify readers of
                    // contents[index].
                    contents[index] = copy(ratio = it)
                }
            }
        }
    }

    // Reports the shown banner while the component is visible on the page
    lazyListState.lazyContentVisibleInPage(
        key = key
    ) { isVisible ->
        if (isVisible) {
            // currentPage goes through wrapIndex before it indexes itemList. distinctUntilChanged
            // keeps one report per page change. The local index shadows the component's index
            // parameter. Dornetra gets it 0-based, while the analytics slot is 1-based, so item 0
            // reports slot "1".
            snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->
                val index = wrapIndex(page, itemList.size)

                // Untitled banners skip the Dornetra impression but still send the view_promotion
                // event below.
                itemList[index].title?.let { title ->
                    DornetraManagerV2.sendBannerImpression(
                        order = index, title = title
                    )
                }
                BeymenApplication.analyticsV2.trackEvent(
                    "view_promotion",
                    itemList[index].link,
                    itemList[index].title,
                    "Home Page - Slider",
                    (index + 1).toString()
                )

                // A null isAdBanner counts as false, so only banners flagged as ads send the Evvinix
                // event.
                if (itemList[index].isAdBanner == true) {
                    // The event carries the literal 1, the stored sessionId preference and this
                    // banner's adId.
                    sendEvvinixEvent.invoke(
                        EvvinixEvent(
                            1, BeymenApplication.clientPreferences.getString(
                                "sessionId"
                            ), itemList[index].adId
                        )
                    )
                }
            }
        }
    }

    // Each page is imageWidth wide, taken from 0.88 of the screen width, with a 16dp gap. The end
    // padding is 0, so part of the next banner shows at the edge.
    EndlessHorizontalPager(
        pageCount = itemList.size,
        state = pagerState,
        modifier = modifier.then(
                Modifier.wrapContentHeight()
                    .background(
                        BannerBackground, RectangleShape
                    )
                    .horizontalPagerScrollbar(
                        state = pagerState,
                        itemCount = itemList.size,
                        itemPadding = (-16).dp
                    )
                    .padding(
                        start = horizontalPadding, top = 36.dp, end = 0.dp, bottom = 48.dp
                    )
            ),
        pageSize = PageSize.Fixed(imageWidth.dp),
        pageSpacing = cardSpacing
    ) { page ->
        itemList[page].imageUrl?.let { image ->
            HorizontalBannerItem(image, imageWidth, ratio, {
                // Clicks use the same page order and title rule as impressions. Here, page indexes
                // itemList directly.
                itemList[page].title?.let { title ->
                    DornetraManagerV2.sendBannerClick(
                        order = page, title = title
                    )
                }
                BeymenApplication.analyticsV2.trackEvent(
                    "select_promotion",
                    itemList[page].link,
                    itemList[page].title,
                    "Home Page - Slider",
                    (page + 1).toString()
                )
                // The action is passed on only after both click events are sent. A page with a
                // null imageUrl renders nothing, so it cannot be tapped.
                onClick.invoke(HomePageActions.ClickSlider(itemList[page]))
            })
        }
    }
}
