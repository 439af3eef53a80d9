/*
 * Tracks impressions of tab slider banners while it runs in a coroutine. Page 2, for example,
 * sends a banner impression with order 2 when the item has a title. It then logs a
 * "view_promotion" event at position "3". Ad banners get no extra event here. collect never
 * returns by itself, so the block runs until its coroutine is cancelled.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.categorizedbanner

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.data.model.response.homepage.SubItemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class CategorizedBannerComponentSetBottomRowClosure2x1(
    private val listState: PagerState,
    private val subItemList: ArrayList<SubItemList>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Emits each time the pager's current page changes; the collector runs once per
        // emitted page.
        snapshotFlow { listState.currentPage }
            .distinctUntilChanged()
            .collect { page ->

                subItemList[page].title?.let {
                    // Items without a title skip only this call; the promotion event below is
                    // still logged.
                    DornetraManagerV2.sendBannerImpression(
                        order = page,
                        title = it
                    )
                }
                // subItemList[page] must be a valid index for each page the pager reports, or the
                // collection fails.
                BeymenApplication.analyticsV2.trackEvent(
                    "view_promotion",
                    subItemList[page].link,
                    subItemList[page].title,
                    "Home Page - Tab Slider",
                    (page+1).toString()
                )

            }
    }
}
