/*
 * Suspending lambda that emits FavoriteEvent.OnStart on the view model's events and ignores the
 * scope it receives.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import kotlinx.coroutines.CoroutineScope

internal class FavouriteViewModelStartClosure(
    private val viewModel: FavouriteViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(FavoriteEvent.OnStart)
    }
}
