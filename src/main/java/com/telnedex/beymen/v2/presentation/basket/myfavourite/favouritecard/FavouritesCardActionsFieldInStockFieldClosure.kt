/*
 * A shared (Int) -> Unit that discards its value, for callers with no handler.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

/**
 * No-op default callback.
 */
internal object FavouritesCardActionsFieldInStockFieldClosure : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
