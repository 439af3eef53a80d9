/*
 * Accepts identity number text up to 11 characters; longer input is dropped, and the stored value
 * and its error stay unchanged.
 */
package com.telnedex.beymen.v2.presentation.address

class AddressScreenAddressScreenClosure5x4x6(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 11) {
            viewModel.identityNumber.value = value
            viewModel.onInputChanged()
            viewModel.tcNoError.value = null
        }
    }
}
