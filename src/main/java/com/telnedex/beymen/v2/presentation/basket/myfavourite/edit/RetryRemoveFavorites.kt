package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Retry action for the removal-failed sheet; closes the sheet before removing the checked items
 * again.
 */
internal class RetryRemoveFavorites(
    private val viewModel: FavouriteViewModel,
    private val favoriteItems: List<FavProduct>
) : Function0<Unit> {
    override fun invoke() {
        ComposableDialogManager.dismiss()
        // Same call as the first attempt, with the list left unrefreshed.
        viewModel.deleteFavourites(favoriteItems.filter { it.isChecked }.mapNotNull { it.productId }, isFromAddToBasket = false)
    }
}
