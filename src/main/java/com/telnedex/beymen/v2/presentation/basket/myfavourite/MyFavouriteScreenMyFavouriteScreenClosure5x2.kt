/*
 * Requests the next page of favourites only when the supplied flag is true at the moment of
 * invocation; otherwise nothing happens.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class MyFavouriteScreenMyFavouriteScreenClosure5x2(
    private val viewModel: FavouriteViewModel,
    private val fetchNextPage: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fetchNextPage.value) {
            viewModel.fetchNextFavourites()
        }
    }
}
