/*
 * Composable grid item content that shows a VAST video ad with horizontal padding and reports
 * analytics events for it through the view model. On each layout pass, an onGloballyPositioned
 * check measures what share of the item's window bounds lies inside the host View's size. Once
 * that share reaches half, it sends one event with code 1 per ad id. The video component's
 * callback sends an event with code 0 and then passes the model's link to the deep link handler.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.presentation.productlistv2.components.DynamicVastVideoModel
import com.telnedex.beymen.v2.presentation.productlistv2.components.ProductListVastVideoComponent

import kotlin.math.max
import kotlin.math.min

internal class ProductListScreenProductListScreenClosure11x8x4x1x14x2(
    private val videoModel: DynamicVastVideoModel,
    private val view: View,
    private val viewModel: ProductListViewModel,
    private val evvinixSessionId: String?,
    private val context: Context
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // A fresh list state is remembered for this item and handed to the video component,
        // separate from the grid's own state.
        val listState = rememberLazyListState()
        val videoAdId = videoModel.adId
        // Keyed on the ad id, so a different ad id starts with a new false flag and can be
        // reported again, while recompositions with the same id keep the flag.
        val videoImpressionSent = remember(videoAdId) { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    // The impression is sent once, when at least half of the video is on screen
                    if (!videoImpressionSent.value && !videoAdId.isNullOrEmpty()) {
                        val windowWidth = view.width.toFloat()
                        val windowHeight = view.height.toFloat()
                        // A View that has not been measured yet has zero size, so the check waits
                        // for a later pass instead of measuring against an empty area.
                        if (windowWidth > 0 && windowHeight > 0) {
                            val itemRect = coordinates.boundsInWindow()
                            val itemArea =
                                (itemRect.right - itemRect.left) * (itemRect.bottom - itemRect.top)
                            // With zero item area the ratio below would divide by zero, so nothing
                            // is sent until the item has size.
                            if (itemArea > 0) {
                                // Clamps the item's rectangle to the area from 0,0 to the View's
                                // width and height. For example, an item from top 900 to bottom
                                // 1300 in a 1000-high View keeps 100 of its 400 rows, a ratio of
                                // 0.25, so no event is sent.
                                val left = max(itemRect.left, 0f)
                                val top = max(itemRect.top, 0f)
                                val right = min(itemRect.right, windowWidth)
                                val bottom = min(itemRect.bottom, windowHeight)
                                // An item wholly outside the area gets zero here rather than a
                                // negative width or height.
                                val visibleWidth = (right - left).coerceAtLeast(0f)
                                val visibleHeight = (bottom - top).coerceAtLeast(0f)
                                val visibleArea = visibleWidth * visibleHeight
                                // Example: a 1000 by 400 item with 200 rows visible gives 200000 /
                                // 400000 = 0.5, which meets the threshold.
                                if (visibleArea / itemArea >= 0.5f) {
                                    // The flag is set before the send, so later layout passes with
                                    // the same ad id skip this branch.
                                    videoImpressionSent.value = true
                                    viewModel.sendEvvinixEvent(
                                        EvvinixEvent(1, evvinixSessionId, videoAdId)
                                    )
                                }
                            }
                        }
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            ProductListVastVideoComponent(
                Modifier.padding(horizontal = 8.dp),
                videoModel,
                "evvinix_ad_video",
                listState,
                {
                    // The code 0 event is sent before the link is parsed and handed to the deep
                    // link handler.
                    viewModel.sendEvvinixEvent(
                        EvvinixEvent(0, evvinixSessionId, videoAdId)
                    )
                    val uri = Uri.parse(videoModel.link)
                    // Requires the captured Context to be a HomeActivity, because the cast throws
                    // ClassCastException for any other Context.
                    DeepLinkManager.handleDeepLink(
                        uri,
                        context as HomeActivity,
                        UniversalDeepLinkTypes.DeepLink
                    )
                }
            )
        }
    }
}
