/*
 * Each call selects RETURN_CARGO as the shipping preference, ignoring the Boolean, as
 * ReturnCargoSelectedAction does without an argument.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

internal class ReturnRequestScreenReturnRequestScreenClosure6x1x1x2x1(
    private val viewModel: ReturnRequestViewModel
) : (Boolean) -> Unit {

    override fun invoke(_unused: Boolean) {
        viewModel.onShippingPreferenceSelected(ShippingPreferenceType.RETURN_CARGO)
    }
}
