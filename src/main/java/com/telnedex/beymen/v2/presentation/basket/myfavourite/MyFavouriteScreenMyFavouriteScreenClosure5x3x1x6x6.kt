/*
 * Ignores its string argument; refreshes the view model, reapplies its filters, then scrolls the
 * list back to its first item.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x6(
    private val viewModel: FavouriteViewModel,
    private val scope: CoroutineScope,
    private val scrollState: LazyListState
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.refresh()
        viewModel.applyFilters()
        // Scrolling suspends, so it runs in a launched coroutine and invoke returns before the
        // animation ends.
        scope.launch {
            scrollToTop(scrollState)
        }
    }
}
