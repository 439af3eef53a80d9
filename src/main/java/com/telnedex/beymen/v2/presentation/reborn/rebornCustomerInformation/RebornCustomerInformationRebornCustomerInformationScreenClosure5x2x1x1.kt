/*
 * An input callback for the first-name field. Each value it receives goes unchanged to the view
 * model's setFirstName, with no checks made here.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

class RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x1(
    private val viewModel: RebornApplicationFormViewModel
) : (String) -> Unit {
    override fun invoke(firstName: String) {
        viewModel.setFirstName(firstName)
    }
}
