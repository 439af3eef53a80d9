/*
 * A shared () -> Unit that does nothing, used where no handler is needed.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

/**
 * No-op default callback.
 */
internal object FavouritesCardActionsFieldStockOutField2Closure : () -> Unit {
    override fun invoke() = Unit
}
