/*
 * Validates the stored citizen number and writes the result into errorCitizenNumber. Blank input
 * gets the empty-number message, input that fails isValidTcKimlikNo gets the invalid-number
 * message, and anything else clears the error.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel
import com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation.RebornCustomerInformationContract.ValidationError
import com.telnedex.beymen.v2.presentation.utils.isValidTcKimlikNo

class RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x6(
    private val viewModel: RebornApplicationFormViewModel
) : () -> Unit {
    override fun invoke() {
        val state = viewModel._customerInfoState
        when {
            // Blank is tested first, so whitespace-only input such as "   " reports the empty
            // message and is never passed to isValidTcKimlikNo.
            state.value.citizenNumber.isBlank() -> state.value = state.value.copy(
                errorCitizenNumber = ValidationError.EmptyCitizenNumber.message
            )

            !state.value.citizenNumber.isValidTcKimlikNo() -> state.value = state.value.copy(
                errorCitizenNumber = ValidationError.InvalidCitizenNumber.message
            )

            else -> state.value = state.value.copy(errorCitizenNumber = null)
        }
    }

}
