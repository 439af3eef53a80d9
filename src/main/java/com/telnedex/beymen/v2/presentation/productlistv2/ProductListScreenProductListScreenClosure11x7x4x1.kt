package com.telnedex.beymen.v2.presentation.productlistv2

// Callback that does nothing.
internal object ProductListScreenProductListScreenClosure11x7x4x1 : () -> Unit {
    /**
     * Stateless singleton, so every caller shares this one no-op instance.
     */
    override fun invoke() = Unit
}
