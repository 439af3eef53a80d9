/*
 * An input callback for the last-name field. Each value it receives goes unchanged to the view
 * model's setLastName, with no checks made here.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

class RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x2(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(lastName: String) {
        viewModel.setLastName(lastName)
    }
}
