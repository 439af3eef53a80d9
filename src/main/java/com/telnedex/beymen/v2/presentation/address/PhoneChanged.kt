package com.telnedex.beymen.v2.presentation.address

internal class PhoneChanged(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    /**
     * Only clears the error and does not rerun validation.
     */
    override fun invoke(p1: String) {
        viewModel.phone.value = p1
        viewModel.setPhoneError(null)
    }
}
