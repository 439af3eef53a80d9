package com.telnedex.beymen.v2.presentation.productlistv2

/**
 * A shared singleton action whose invoke returns at once without side effects.
 */
internal object FilterScreenFilterScreenTooltipControllerClosure1x2 : () -> Unit {
    // No-op callback.
    override fun invoke() {
    }
}
