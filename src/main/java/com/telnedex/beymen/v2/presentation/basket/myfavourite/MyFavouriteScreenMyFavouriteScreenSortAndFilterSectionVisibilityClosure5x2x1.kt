/*
 * Tells whether the sort and filter row is currently on screen, by scanning the lazy list's
 * visible items for its key.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.lazy.LazyListState

/**
 * Checks if sortAndFilterSection is visible in the list
 */
internal class MyFavouriteScreenMyFavouriteScreenSortAndFilterSectionVisibilityClosure5x2x1(
    private val scrollState: LazyListState
) : () -> Boolean {

    override fun invoke(): Boolean {
        // Only rows that are currently laid out are checked, so this returns false once the row
        // scrolls out of view or when it is not emitted at all.
        return scrollState.layoutInfo
            .visibleItemsInfo
            .any { it.key == "sortAndFilterSection" }
    }
}
