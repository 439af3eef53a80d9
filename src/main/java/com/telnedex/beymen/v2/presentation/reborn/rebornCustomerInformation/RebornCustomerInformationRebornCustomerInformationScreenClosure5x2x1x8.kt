/*
 * An address selection callback that stores the chosen AddressModel as selectedAddress in the
 * customer info state. Every other field, including the address error fields, is left as it was.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.reborn.RebornApplicationFormViewModel

class RebornCustomerInformationRebornCustomerInformationScreenClosure5x2x1x8(
    private val viewModel: RebornApplicationFormViewModel
) : (AddressModel) -> Unit {
    override fun invoke(address: AddressModel) {
        viewModel._customerInfoState.value = viewModel._customerInfoState.value.copy(selectedAddress = address)
    }

}
