/*
 * A surname input callback that writes straight into the view model's customer info state. It
 * stores the new text and clears errorSurName, so an earlier error disappears as soon as the user
 * types.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

class RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x3(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(surname: String) {
        viewModel._customerInfoState.value = viewModel._customerInfoState.value.copy(
            surName = surname,
            errorSurName = null
        )
    }
}
