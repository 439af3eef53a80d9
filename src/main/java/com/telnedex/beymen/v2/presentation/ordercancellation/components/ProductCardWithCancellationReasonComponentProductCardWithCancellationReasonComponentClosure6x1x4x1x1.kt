/*
 * A no-op callback with no arguments; calling it changes nothing.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.components

internal object  ProductCardWithCancellationReasonComponentProductCardWithCancellationReasonComponentClosure6x1x4x1x1 : () -> Unit {
    override fun invoke() { }
}
