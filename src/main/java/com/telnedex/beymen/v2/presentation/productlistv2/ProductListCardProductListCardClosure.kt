package com.telnedex.beymen.v2.presentation.productlistv2

/**
 * Ignores its Boolean; one shared instance serves callbacks that need no action.
 */
internal object ProductListCardProductListCardClosure : Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) = Unit
}
