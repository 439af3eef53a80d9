/*
 * Reports whether the guest corporate address form is invalid. It uses the corporate checks plus
 * the mail address error, so seven field errors are checked. City, district and neighborhood must
 * also be non-blank, or the result is true.
 */
package com.telnedex.beymen.v2.presentation.address

internal class EditAddressViewModelIsGuestCorporateValidationErrorClosure2(
    private val viewModel: EditAddressViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return !(viewModel.companyNameError == null &&
                viewModel.taxOrTcNoError == null &&
                viewModel.taxOfficeError == null &&
                viewModel.mailAddressError == null &&
                viewModel.phoneNumberError == null &&
                viewModel.addressError == null &&
                viewModel.addressTitleError == null &&
                !viewModel.city.value.isNullOrBlank() &&
                !viewModel.district.value.isNullOrBlank() &&
                !viewModel.neighborhood.value.isNullOrBlank())
    }
}
