/*
 * Wraps a favorites job as a suspend lambda that collects the repository's favorite-status flow
 * and passes each emission to FavouritesViewModelGetFavoriteCountClosure1x1.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the repository's favorite flow that backs the favorite count.
 */
internal class FavouritesViewModelGetFavoriteCountClosure(
    private val viewModel: FavouritesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished handler call when a newer status emission arrives,
        // so only the latest one completes.
        viewModel.favouriteRepository.getFavoriteStatuses()
            .collectLatest(FavouritesViewModelGetFavoriteCountClosure1x1(viewModel))
    }
}
