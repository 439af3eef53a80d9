package com.telnedex.beymen.v2.presentation.orderreturn

import com.telnedex.beymen.v2.presentation.ordercancellation.screens.ErrorState

/**
 * Matches reason description error states that carry the same code as [input].
 */
internal class OrderReturnViewModelUpdateErrorFieldReasonDescReturnClosure1x1(
    private val input: ErrorState?
) : (ErrorState?) -> Boolean {

    /**
     * Only the code is compared, so states with the same code and different messages still match.
     */
    override fun invoke(errorState: ErrorState?): Boolean =
        errorState?.index == input?.index
}
