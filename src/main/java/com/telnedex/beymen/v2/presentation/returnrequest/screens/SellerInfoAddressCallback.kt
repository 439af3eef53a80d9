/*
 * Writes the given address into the view model's sellerInfo value, replacing whatever address it
 * held.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.model.AddressModel

internal class SellerInfoAddressCallback(
    private val viewModel: ReturnRequestViewModel
) : (AddressModel) -> Unit {

    override fun invoke(address: AddressModel) {
        viewModel.sellerInfo.value = address
    }
}
