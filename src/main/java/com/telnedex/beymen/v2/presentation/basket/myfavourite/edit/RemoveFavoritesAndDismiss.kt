package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Retry action for the error sheet: closes the sheet first, then repeats the removal of the
 * checked ones of the captured items.
 */
internal class RemoveFavoritesAndDismiss(
    private val viewModel: FavouriteViewModel,
    private val favoriteItems: List<FavProduct>
) : Function0<Unit> {
    override fun invoke() {
        ComposableDialogManager.dismiss()
        // refreshList = false keeps the list from reloading after the retry.
        viewModel.deleteFavourites(favoriteItems.filter { it.isChecked }.mapNotNull { it.productId }, isFromAddToBasket = false)
    }
}
