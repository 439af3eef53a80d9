package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState

/**
 * Matches return reason error states that carry the same code as [input].
 */
internal class OrderReturnViewModelUpdateErrorFieldReasonReturnClosure1x1(
    private val input: ErrorState?
) : (ErrorState?) -> Boolean {

    /**
     * Matching by code alone lets a new error state replace an older one with the same code.
     */
    override fun invoke(errorState: ErrorState?): Boolean =
        errorState?.index == input?.index
}
