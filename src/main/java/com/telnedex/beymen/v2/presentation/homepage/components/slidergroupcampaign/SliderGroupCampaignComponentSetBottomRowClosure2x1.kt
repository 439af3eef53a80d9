/*
 * Click handler for one campaign slide: it reports the click for the entry at page in subItemList,
 * then passes the supplied item on as an image-slider action.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.slidergroupcampaign

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.data.model.response.homepage.SubItemList
import com.telnedex.beymen.v2.data.repository.HomePageActions

internal class SliderGroupCampaignComponentSetBottomRowClosure2x1(
    private val subItemList: ArrayList<SubItemList>,
    private val page: Int,
    private val onClick: (HomePageActions) -> Unit,
    private val item: SubItemList
) : () -> Unit {
    /**
     * Order is Dornetra click (titled items only), then the analytics event, then the action;
     * page must be a valid index into subItemList.
     */
    override fun invoke() {
        // A null title skips only the Dornetra click; the select_promotion event below still
        // fires, with a null title.
        val title = subItemList[page].title
        title?.let {
            DornetraManagerV2.sendBannerClick(
                page,
                it
            )
        }
        // The position is sent one-based, so page 0 is reported as "1".
        BeymenApplication.analyticsV2.trackEvent(
            "select_promotion",
            subItemList[page].link,
            subItemList[page].title,
            "Home Page - Campaign Slider ",
            ((page) + 1).toString())
        // The action is built from item, while the tracked title and link come from
        // subItemList[page].
        onClick.invoke(HomePageActions.ClickImageSlider(item))
    }
}
