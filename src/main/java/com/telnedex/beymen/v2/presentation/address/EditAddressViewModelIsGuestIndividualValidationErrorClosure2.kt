/*
 * Reports whether the guest individual form is invalid. It returns true when any of five field
 * errors (name, mail, phone, address, title) is set, or when city, district or neighborhood is
 * null or blank.
 */
package com.telnedex.beymen.v2.presentation.address

internal class EditAddressViewModelIsGuestIndividualValidationErrorClosure2(
    private val viewModel: EditAddressViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return !(viewModel.nameSurnameError == null &&
                viewModel.mailAddressError == null &&
                viewModel.phoneNumberError == null &&
                viewModel.addressError == null &&
                viewModel.addressTitleError == null &&
                !viewModel.city.value.isNullOrBlank() &&
                !viewModel.district.value.isNullOrBlank() &&
                !viewModel.neighborhood.value.isNullOrBlank())
    }
}
