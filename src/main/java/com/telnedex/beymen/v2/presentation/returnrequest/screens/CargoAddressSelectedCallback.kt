/*
 * Stores the address given to this callback as the view model's selectedAddress, replacing any
 * earlier choice.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.AddressModel

internal class CargoAddressSelectedCallback(
    private val viewModel: ReturnRequestViewModel
) : (AddressModel) -> Unit {

    override fun invoke(address: AddressModel) {
        viewModel.selectedAddress = address
    }
}
