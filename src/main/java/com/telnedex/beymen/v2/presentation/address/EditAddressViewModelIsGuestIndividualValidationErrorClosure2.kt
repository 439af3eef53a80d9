package com.telnedex.beymen.v2.presentation.address

internal class EditAddressViewModelIsGuestIndividualValidationErrorClosure2(
    private val viewModel: EditAddressViewModel
) : () -> Boolean {
    /**
     * Guest individual check: true when name, mail, phone, address or title has an error, or city,
     * district or neighborhood value is blank.
     */
    override fun invoke(): Boolean {
        return !(viewModel.nameSurnameError.value == null &&
                viewModel.mailAddressError.value == null &&
                viewModel.getPhoneNumberError() == null &&
                viewModel.addressError.value == null &&
                viewModel.addressTitleError.value == null &&
                !viewModel.getCity().value.isNullOrBlank() &&
                !viewModel.getDistrict().value.isNullOrBlank() &&
                !viewModel.getNeighborhood().value.isNullOrBlank())
    }
}
