/*
 * A shared () -> Unit that does nothing when invoked, used as a default.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

/**
 * No-op default callback.
 */
internal object FavouritesCardActionsFieldInStockFieldClosure3 : () -> Unit {
    override fun invoke() = Unit
}
