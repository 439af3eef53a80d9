/*
 * Singleton Int callback whose invoke ignores its argument and returns at once.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

object FavouriteCardActionsFieldInStockFieldClosure : Function1<Int, Unit> {
    override fun invoke(it: Int) {
    }
}
