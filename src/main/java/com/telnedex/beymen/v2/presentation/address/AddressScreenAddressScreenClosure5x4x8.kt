/*
 * Accepts tax number text up to 11 characters and clears its error; longer input leaves the stored
 * value unchanged.
 */
package com.telnedex.beymen.v2.presentation.address

class AddressScreenAddressScreenClosure5x4x8(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 11) {
            viewModel.taxNumber.value = value
            viewModel.onInputChanged()
            viewModel.taxOrTcNoError.value = null
        }
    }
}
