/*
 * A no-op callback for a product-and-reason selection: invoking it ignores the given value and
 * changes no state.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.components

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ProductAndReasonForCancellation

internal object  ProductCardWithCancellationReasonComponentProductCardWithCancellationReasonComponentClosure2 : (ProductAndReasonForCancellation) -> Unit {
    override fun invoke(p1: ProductAndReasonForCancellation) { }
}
