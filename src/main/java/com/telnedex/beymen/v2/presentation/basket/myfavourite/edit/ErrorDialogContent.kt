/*
 * Composable content for the error sheet: it shows the Error event's message, retries the deletion
 * through RemoveFavoritesAndDismiss and closes through DismissErrorDialog.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.compose.runtime.Composable
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavoriteEvent
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel

internal class ErrorDialogContent(
    private val event: FavoriteEvent,
    private val viewModel: FavouriteViewModel,
    private val favoriteItems: List<FavProduct>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Precondition: event must be a FavoriteEvent.Error, because any other subtype makes this
        // cast throw ClassCastException.
        val message = (event as FavoriteEvent.Error).message
        ErrorDialogBottomSheet(
            eventMessage = message,
            onClickTryAgain = RemoveFavoritesAndDismiss(viewModel, favoriteItems),
            onClickTurnBack = DismissErrorDialog
        )
    }
}
