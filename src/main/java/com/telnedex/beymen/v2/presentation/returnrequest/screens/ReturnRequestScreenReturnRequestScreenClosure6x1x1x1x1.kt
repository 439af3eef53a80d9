/*
 * Each call selects RETURN_HOME as the shipping preference in the view model, and the Boolean
 * argument is ignored.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

internal class ReturnRequestScreenReturnRequestScreenClosure6x1x1x1x1(
    private val viewModel: ReturnRequestViewModel
) : (Boolean) -> Unit {

    override fun invoke(_unused: Boolean) {
        viewModel.onShippingPreferenceSelected(ShippingPreferenceType.RETURN_HOME)
    }
}
