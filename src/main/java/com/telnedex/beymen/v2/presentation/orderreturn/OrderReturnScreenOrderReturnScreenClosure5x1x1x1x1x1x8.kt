package com.telnedex.beymen.v2.presentation.orderreturn

/**
 * No-op handler for checked changes.
 */
internal object OrderReturnScreenOrderReturnScreenClosure5x1x1x1x1x1x8 : (Boolean) -> Unit {
    /**
     * Used where a checked-change callback is required but toggling must have no effect.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: Boolean) {
        // No-op: this handler intentionally does nothing
    }
}
