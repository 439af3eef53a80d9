/*
 * When invoked, removes the captured favourite item from the view model's favourites collection,
 * matching on the item itself.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct

internal class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x5(
    private val viewModel: FavouriteViewModel,
    private val item: FavProduct
) : (String?) -> Unit {
    override fun invoke(productId: String?) {
        viewModel.favourites.remove(item)
    }
}
