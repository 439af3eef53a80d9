/*
 * Builds a list key by passing an index and the item at that index to the key function.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

class MyFavouriteScreenMyFavouriteScreenInvokeInlinedItemsIndexedDefaultClosure5x3x1x1<T>(
    private val items: List<T>,
    private val key: (Int, T) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
