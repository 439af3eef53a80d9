package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState

/**
 * Matches photo error states that carry the same code as [input].
 */
internal class OrderReturnViewModelUpdateErrorFieldPhotoClosure1x1(
    private val input: ErrorState?
) : (ErrorState?) -> Boolean {

    /**
     * Two null states match each other, as do two states with null codes.
     */
    override fun invoke(errorState: ErrorState?): Boolean =
        errorState?.index == input?.index
}
