/*
 * Each call records RETURN_CARGO as the shipping preference in the view model.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

internal class ReturnCargoSelectedAction(
    private val viewModel: ReturnRequestViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onShippingPreferenceSelected(ShippingPreferenceType.RETURN_CARGO)
    }
}
