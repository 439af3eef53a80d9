/*
 * Builds a favourite item's list key from its product id and its index; id 42 at index 3 gives "42
 * 3".
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct

internal object MyFavouriteScreenMyFavouriteScreenClosure5x3x1x5 : (Int, FavProduct) -> String {
    override fun invoke(index: Int, item: FavProduct): String = "${item.productId} $index"
}
