package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.BeymenApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Sends the locally stored guest favorites to the repository and hands each result to
 * [handleGuestFavoriteListResult].
 */
internal class FavouritesViewModelGetGuestFavoriteListClosure(
    private val viewModel: FavouritesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The stored guest list is read on every invocation, so each call sends whatever is in
        // client preferences at that moment.
        val favoriteList = BeymenApplication.getClientPreferences().localFavoriteModel?.favoriteList.orEmpty()
        // Results use the guest handler rather than the content handler.
        viewModel.favouriteRepository.getGuestFavoriteProductDetail(favoriteList)
            .collectLatest { result -> viewModel.handleGuestFavoriteListResult(result) }
    }
}
