/*
 * Forwards a checkbox state to the view model's favorite flag, replacing its previous value.
 */
package com.telnedex.beymen.v2.presentation.address

class AddressScreenAddressScreenClosure5x4x20(
    private val viewModel: AddAddressViewModelV2
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        viewModel.favorite.value = isChecked
    }
}
