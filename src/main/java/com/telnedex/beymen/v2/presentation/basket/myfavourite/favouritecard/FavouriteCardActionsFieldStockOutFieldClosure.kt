/*
 * Stateless no-op action with no arguments; invoke does nothing and returns.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

object FavouriteCardActionsFieldStockOutFieldClosure : Function0<Unit> {
    override fun invoke() {
    }
}
