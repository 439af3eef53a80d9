package com.telnedex.beymen.v2.presentation.productlistv2

// Callback that does nothing.
internal object ProductListScreenProductListScreenClosure : () -> Unit {
    /**
     * Returns Unit with no side effects, so it can fill any required no-arg handler.
     */
    override fun invoke() = Unit
}
