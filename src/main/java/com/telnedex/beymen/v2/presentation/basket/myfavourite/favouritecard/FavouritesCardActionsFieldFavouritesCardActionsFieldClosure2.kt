/*
 * A shared () -> Unit that does nothing, for callers needing no handler.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

/**
 * No-op default callback.
 */
internal object FavouritesCardActionsFieldFavouritesCardActionsFieldClosure2 : () -> Unit {
    override fun invoke() = Unit
}
