/*
 * Stores the given address as the view model's selectedAddress, with the same effect as
 * CargoAddressSelectedCallback.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.AddressModel

internal class ReturnRequestScreenReturnRequestScreenClosure6x1x1x3x2(
    private val viewModel: ReturnRequestViewModel
) : (AddressModel) -> Unit {

    override fun invoke(address: AddressModel) {
        viewModel.selectedAddress = address
    }
}
