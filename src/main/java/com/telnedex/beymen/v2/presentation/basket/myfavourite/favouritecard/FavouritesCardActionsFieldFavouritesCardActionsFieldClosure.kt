/*
 * A shared (Int) -> Unit that ignores its argument, for callers that need no handler.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

/**
 * No-op default callback.
 */
internal object FavouritesCardActionsFieldFavouritesCardActionsFieldClosure : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
