package com.telnedex.beymen.v2.presentation.categories.components

/**
 * Action that performs no operation.
 */
internal object InternalCategoryScreenInternalCategoryScreenClosure : () -> Unit {
    /**
     * Does nothing when called, so callers can pass it as a required callback.
     */
    override fun invoke() {}
}
