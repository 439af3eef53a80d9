package com.telnedex.beymen.v2.presentation.homepage.components.categorizedbanner

import androidx.compose.foundation.pager.PagerState

internal class CategorizedBannerComponentSetBottomRowClosure1x1(
    private val listState: PagerState,
) : () -> Int {

    /**
     * Reads the pager's current page each time it is called, so callers see the current value
     * rather than one captured earlier.
     */
    override fun invoke(): Int {
        return listState.currentPage
    }
}
