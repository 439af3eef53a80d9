/*
 * A no-op () -> Unit; invoking it has no effect.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

object MyBasketScreenMyBasketScreenClosure2x10x1x1x1x1x1x1 : () -> Unit{
    override fun invoke() {
    }
}
