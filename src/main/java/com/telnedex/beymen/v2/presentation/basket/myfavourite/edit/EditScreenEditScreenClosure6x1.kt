/*
 * Suspend block that requests the next page of favourites only when fetchNextPage is true at the
 * moment it runs.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.compose.runtime.State
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import kotlinx.coroutines.CoroutineScope

internal class EditScreenEditScreenClosure6x1(
    private val viewModel: FavouriteViewModel,
    private val fetchNextPage: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once per run, so a false value does nothing.
        if (fetchNextPage.value) {
            viewModel.fetchNextFavourites()
        }
    }
}
