package com.telnedex.beymen.v2.presentation.address

internal class EditAddressViewModelIsGuestCorporateValidationErrorClosure2(
    private val viewModel: EditAddressViewModel
) : () -> Boolean {
    /**
     * Guest corporate check: the corporate fields plus the mail address; true if any field has an
     * error or city, district or neighborhood value is blank.
     */
    override fun invoke(): Boolean {
        return !(viewModel.companyNameError.value == null &&
                viewModel.taxOrTcNoError.value == null &&
                viewModel.taxOfficeError.value == null &&
                viewModel.mailAddressError.value == null &&
                viewModel.getPhoneNumberError() == null &&
                viewModel.addressError.value == null &&
                viewModel.addressTitleError.value == null &&
                !viewModel.getCity().value.isNullOrBlank() &&
                !viewModel.getDistrict().value.isNullOrBlank() &&
                !viewModel.getNeighborhood().value.isNullOrBlank())
    }
}
