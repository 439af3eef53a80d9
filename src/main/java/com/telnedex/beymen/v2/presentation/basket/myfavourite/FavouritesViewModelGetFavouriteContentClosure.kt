package com.telnedex.beymen.v2.presentation.basket.myfavourite

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Fetches a paged favorite-list page from the repository and hands each result to
 * [handleFavouriteContentResult].
 */
internal class FavouritesViewModelGetFavouriteContentClosure(
    private val viewModel: FavouritesViewModel,
    private val offset: Int,
    private val limit: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each offset/limit pair is its own request. collectLatest drops a handler still running
        // when the flow emits again, for example loading followed by success.
        viewModel.favouriteRepository.getFavoritesPage(offset, limit)
            .collectLatest { result -> viewModel.handleFavouriteContentResult(result) }
    }
}
