/*
 * A do-nothing callback that accepts a Boolean and ignores it.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

internal object BuyButtonFieldBuyButtonFieldClosure : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {}
}
