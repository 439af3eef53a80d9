/*
 * A no-op callback for a String value: the argument is ignored.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.components

internal object  ProductCardWithCancellationReasonComponentProductCardWithCancellationReasonComponentClosure4 : (String) -> Unit {
    override fun invoke(p1: String) { }
}
