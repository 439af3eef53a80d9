/*
 * Wraps onClickSummaryIcon as a no-argument callback that forwards each call to it.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

internal class BuyButtonFieldBuyButtonFieldClosure3x2x1x2x2x1(private val onClickSummaryIcon: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickSummaryIcon.invoke()
    }
}
