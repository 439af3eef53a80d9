/*
 * Writes the given address into selectedCorporate, which the deliver-from-address content reads
 * back as currentReturnHome.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.AddressModel

internal class SelectedCorporateAddressCallback(
    private val viewModel: ReturnRequestViewModel
) : (AddressModel) -> Unit {

    override fun invoke(address: AddressModel) {
        viewModel.selectedCorporate.value = address
    }
}
