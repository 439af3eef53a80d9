/*
 * Collects pager page numbers and reports an impression for the sub-item at each page. It sends a
 * banner impression when the item has a title, then logs a "view_promotion" event. Ad banners also
 * produce an EvvinixEvent that is passed to onEvvinixEvent.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.categorizedbanner

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.data.model.response.homepage.SubItemList
import kotlinx.coroutines.flow.FlowCollector

internal class CategorizedBannerComponentSetBottomRowClosure1x2(
    private val subItems: ArrayList<SubItemList>,
    private val onEvvinixEvent: (EvvinixEvent) -> Unit,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val page = value
        // A page outside subItems throws before any event is sent.
        val subItem = subItems[page]
        subItem.title?.let { DornetraManagerV2.sendBannerImpression(page, it) }

        // The position is one-based, so page 0 is logged as "1".
        BeymenApplication.analyticsV2.trackEvent(
            "view_promotion",
            subItem.link,
            subItem.title,
            "Home Page - Tab Slider",
            (page+1).toString()
        )

        if (subItem.isAdBanner == true) {
            // The session id is read from client preferences on every ad impression.
            EvvinixEvent(1, BeymenApplication.clientPreferences.getString("sessionId"), subItem.adId).let {
                onEvvinixEvent.invoke(it)
            }
        }
    }
}
