package com.telnedex.beymen.v2.presentation.address

internal class EditAddressViewModelIsLoginIndividualValidationErrorClosure2(
    private val viewModel: EditAddressViewModel
) : () -> Boolean {
    /**
     * Logged-in individual check: like the guest one but without mail; true on any error or any
     * blank location value.
     */
    override fun invoke(): Boolean {
        return !(viewModel.nameSurnameError.value == null &&
                viewModel.getPhoneNumberError() == null &&
                viewModel.addressError.value == null &&
                viewModel.addressTitleError.value == null &&
                !viewModel.getCity().value.isNullOrBlank() &&
                !viewModel.getDistrict().value.isNullOrBlank() &&
                !viewModel.getNeighborhood().value.isNullOrBlank())
    }
}
