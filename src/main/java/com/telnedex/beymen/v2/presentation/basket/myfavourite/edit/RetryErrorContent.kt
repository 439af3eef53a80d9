/*
 * Composable content for the removal-failed sheet: it passes no message, runs RetryRemoveFavorites
 * on try-again and DismissRetryDialog on turn-back.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import androidx.compose.runtime.Composable
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel

internal class RetryErrorContent(
    private val viewModel: FavouriteViewModel,
    private val favoriteItems: List<FavProduct>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The retry action captures the same view model and item list this content was built with.
        ErrorDialogBottomSheet(
            onClickTryAgain = RetryRemoveFavorites(viewModel, favoriteItems),
            onClickTurnBack = DismissRetryDialog
        )
    }
}
