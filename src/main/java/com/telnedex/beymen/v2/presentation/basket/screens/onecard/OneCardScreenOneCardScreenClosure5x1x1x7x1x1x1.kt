package com.telnedex.beymen.v2.presentation.basket.screens.onecard

// Action that does nothing.
internal object OneCardScreenOneCardScreenClosure5x1x1x7x1x1x1 : Function0<Unit> {
    /**
     * Stands in where a click handler is required but no action is wanted.
     */
    override fun invoke() {}
}
