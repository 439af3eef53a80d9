/*
 * A click handler that reports the opposite of the current checked value. It does nothing when no
 * callback is set.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard

internal class CheckoutProductCardCheckoutProductSelectableCardClosure4x1x1(
    private val onCheckedChange: ((Boolean) -> Unit)?,
    private val onCheckValue: Boolean,
) : () -> Unit {

    override fun invoke() {
        onCheckedChange?.invoke(!onCheckValue)
    }
}
