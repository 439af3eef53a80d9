/*
 * Resets the favourites search by emitting a null query, emptying the loaded favourites and
 * restarting paging at index 0 with page size 20.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import kotlinx.coroutines.CoroutineScope

internal class FavouriteViewModelCheckSearchQueryTextClosure(
    private val viewModel: FavouriteViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchQueryChanged.emit(null)
        viewModel.favourites.clear()
        // Restart paging from the first page
        viewModel.pageSize.intValue = 20
        viewModel.pageIndex.intValue = 0
    }
}
