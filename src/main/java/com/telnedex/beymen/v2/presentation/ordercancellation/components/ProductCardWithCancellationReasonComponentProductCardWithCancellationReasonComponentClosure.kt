/*
 * A no-op callback with no arguments: invoking it has no effect.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.components

internal object  ProductCardWithCancellationReasonComponentProductCardWithCancellationReasonComponentClosure : () -> Unit {
    override fun invoke() { }
}
