/*
 * Click handler that, when invoked, emits the EditAddress UI effect through the given
 * EditAddressViewModel.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.v2.presentation.address.util.AddAddressUiEffect

class EditAddressClick(private val viewModel: EditAddressViewModel) : (() -> Unit) {
    override fun invoke() {
        viewModel.emitUiEffect(AddAddressUiEffect.EditAddress)
    }
}
