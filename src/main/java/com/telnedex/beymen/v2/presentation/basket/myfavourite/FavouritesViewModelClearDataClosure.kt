/*
 * Resets the favourites state: the response flow becomes null, the items are emptied and the page
 * offset returns to zero.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import kotlinx.coroutines.CoroutineScope

internal class FavouritesViewModelClearDataClosure(
    private val viewModel: FavouritesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableFavouriteList.emit(null)
        viewModel.favouriteItems.clear()
        viewModel.loadedItemCount.intValue = 0
    }
}
