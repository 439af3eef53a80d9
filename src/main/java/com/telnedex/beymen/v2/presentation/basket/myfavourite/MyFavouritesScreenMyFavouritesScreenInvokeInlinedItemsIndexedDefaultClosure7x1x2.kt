/*
 * Index-only function that reads items[index], which throws for an index outside the list, and
 * then always returns null.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.basket.FavouriteItem

class MyFavouritesScreenMyFavouritesScreenInvokeInlinedItemsIndexedDefaultClosure7x1x2(private val items: List<FavouriteItem>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
