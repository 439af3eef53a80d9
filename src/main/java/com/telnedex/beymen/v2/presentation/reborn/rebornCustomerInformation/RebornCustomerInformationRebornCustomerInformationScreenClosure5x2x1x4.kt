/*
 * An email input callback that writes straight into the customer info state. It replaces the email
 * and clears errorEmail, and copy keeps every other field as it was.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

class RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x4(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(email: String) {
        viewModel._customerInfoState.value = viewModel._customerInfoState.value.copy(
            email = email,
            errorEmail = null
        )
    }
}
