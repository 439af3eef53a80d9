package com.telnedex.beymen.v2.presentation.basket.myfavourite

class MyFavouriteScreenMyFavouriteScreenInvokeInlinedItemsIndexedDefaultClosure5x3x1x2(
    private val items: List<Any?>
) : (Int) -> Any? {
    // Items have no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
