/*
 * Handles a tap on the banner at a fixed page. It sends a banner click when the banner has a
 * title, logs "select_promotion" at the one-based position, and only then forwards the item as a
 * ClickImageSlider action.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.categorizedbanner

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.data.model.response.homepage.SubItemList
import com.telnedex.beymen.v2.data.repository.HomePageActions

internal class CategorizedBannerComponentSetBottomRowClosure2x2(
    private val page: Int,
    private val subItems: ArrayList<SubItemList>,
    private val onClick: (HomePageActions) -> Unit,
) : () -> Unit {

    override fun invoke() {

        // An out-of-range page throws here, before any event or action is sent.
        subItems.get(page).title?.let {
            DornetraManagerV2.sendBannerClick(
                order = page,
                title = it
            )
        }
        BeymenApplication.analyticsV2.trackEvent(
            "select_promotion",
            subItems[page].link,
            subItems[page].title,
            "Home Page - Tab Slider",
            (page+1).toString()
        )

        // onClick receives the same SubItemList instance that was reported to analytics.
        onClick.invoke(HomePageActions.ClickImageSlider(subItems.get(page)))
    }
}
