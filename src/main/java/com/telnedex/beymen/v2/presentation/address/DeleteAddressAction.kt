/*
 * Deletes the address through the view model when invoked, and does nothing if the address or its
 * ID is null.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.AddressModel

 class DeleteAddressAction(
    private val addressModel: AddressModel?,
    private val viewModel: EditAddressViewModel
) : () -> Unit {
    override fun invoke() {
        addressModel?.ID?.let { id ->
            viewModel.deleteAddress(id)
        }
    }
}
