/*
 * A shared no-op callback; invoking it has no effect.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard

internal object BasketRebateCardScreenBasketRebateCardScreenClosure1x2x6 : () -> Unit {
    override fun invoke() {}
}
