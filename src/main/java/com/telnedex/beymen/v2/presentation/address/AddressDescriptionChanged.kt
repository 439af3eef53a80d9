package com.telnedex.beymen.v2.presentation.address

internal class AddressDescriptionChanged(
    private val viewModel: AddAddressViewModelV2
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Input longer than 30 characters is ignored
        if (p1.length <= 30) {
            viewModel.addressTitle.value = p1
            viewModel.onInputChanged()
            viewModel.addressTitleError.value = null
        }
    }
}
