/*
 * A no-op String callback: invoking it does nothing with its argument.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.components

internal object  ProductCardWithCancellationReasonComponentProductCardWithCancellationReasonComponentClosure5 : (String) -> Unit {
    override fun invoke(p1: String) { }
}
