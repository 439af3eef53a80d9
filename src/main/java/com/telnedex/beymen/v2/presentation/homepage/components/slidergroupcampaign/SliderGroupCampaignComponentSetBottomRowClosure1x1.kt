/*
 * Wraps a PagerState as a lambda that reads its current page anew on each call.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.slidergroupcampaign

import androidx.compose.foundation.pager.PagerState

internal class SliderGroupCampaignComponentSetBottomRowClosure1x1(private val pagerState: PagerState) : () -> Int {
    override fun invoke(): Int =  pagerState.currentPage
}
