/*
 * Turns an (index, item) key function into an index-only one by looking up items[index] and
 * passing both to key.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.basket.FavouriteItem

class MyFavouritesScreenMyFavouritesScreenInvokeInlinedItemsIndexedDefaultClosure7x1x1(
    private val items: List<FavouriteItem>,
    private val key: Function2<Int, FavouriteItem, Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
