/*
 * Ignores its string argument and removes the captured product from favourites, flagged as not
 * coming from an add-to-basket action.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct

class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x7(
    private val viewModel: FavouriteViewModel,
    private val item: FavProduct
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.removeFromFavourite(item, isFromAddToBasket = false)
    }
}
