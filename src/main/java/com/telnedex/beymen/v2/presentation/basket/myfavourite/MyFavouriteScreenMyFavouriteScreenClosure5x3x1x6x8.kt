/*
 * Ignores its string argument, refreshes the view model and reapplies filters, then in a launched
 * coroutine animates the list to item 0 through scrollToTopAgain.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x8(
    private val viewModel: FavouriteViewModel,
    private val scope: CoroutineScope,
    private val scrollState: LazyListState
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.refresh()
        viewModel.applyFilters()
        scope.launch {
            scrollToTopAgain(scrollState)
        }
    }
}
