package com.telnedex.beymen.v2.presentation.homepage.components.slidergroupcampaign

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.data.model.response.homepage.SubItemList
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.wrapIndex

import kotlinx.coroutines.flow.FlowCollector

internal class SliderGroupCampaignComponentSetBottomRowClosure1x2(private val items: ArrayList<SubItemList>, private val onAdClick: (EvvinixEvent) -> Unit) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The incoming value can lie outside the list, so wrapIndex maps it onto a valid page
        // before indexing items.
        val page = wrapIndex(value, items.size)
        val item = items[page].title
        // Untitled items skip the Dornetra impression, but the view_promotion event below still
        // fires.
        item?.let {
            DornetraManagerV2.sendBannerImpression(
                page,
                it
            )
        }

        BeymenApplication.analyticsV2.trackEvent(
            "view_promotion",
            items[page].link,
            items[page].title,
            "Home Page - Campaign Slider ",
            ((page) + 1).toString())
        // Only items with isAdBanner exactly true produce a EvvinixEvent; a null flag counts as not
        // an ad.
        if (items[page].isAdBanner == true) {
            val evvinixEvent = EvvinixEvent(
                1,
                BeymenApplication.clientPreferences.getString("sessionId"),
                items[page].adId
            )
            onAdClick(evvinixEvent)
        }
    }
}
