/*
 * Key function joining productId and index with a space, so productId 42 at index 3 gives "42 3".
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.basket.FavouriteItem

internal object MyFavouritesScreenMyFavouritesScreenClosure7x1x1 : Function2<Int, FavouriteItem, String> {
    override fun invoke(index: Int, item: FavouriteItem): String {
        return "${item.productId} $index"
    }
}
