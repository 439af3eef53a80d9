/*
 * A citizen number input callback that stores the typed text in the customer info state without
 * checking it. It clears errorCitizenNumber, so a stale error message does not stay beside edited
 * input.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

class RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x5(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(citizenNumber: String) {
        viewModel._customerInfoState.value = viewModel._customerInfoState.value.copy(
            citizenNumber = citizenNumber,
            errorCitizenNumber = null
        )
    }
}
