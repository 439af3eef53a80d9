/*
 * Stateless no-op String handler whose invoke returns immediately and keeps no state.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

object FavouriteCardActionsFieldInStockFieldClosure4 : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
