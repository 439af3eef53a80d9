/*
 * A shared no-op callback: invoking it does nothing and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

object MyFavouriteScreenMyFavouriteScreenClosure : () -> Unit {
    override fun invoke() = Unit
}
