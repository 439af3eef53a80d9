/*
 * A no-op callback taking a product-and-reason value: the argument is discarded and invoking it
 * has no effect.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.components

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation

internal object  ProductCardWithCancellationReasonComponentProductCardWithCancellationReasonComponentClosure3 : (ProductAndReasonForCancellation) -> Unit {
    override fun invoke(p1: ProductAndReasonForCancellation) { }
}
