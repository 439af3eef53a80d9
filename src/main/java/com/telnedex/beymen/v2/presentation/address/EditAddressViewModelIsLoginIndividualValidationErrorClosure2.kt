/*
 * Reports whether the logged-in individual form is invalid. It returns true when any of four field
 * errors (name, phone, address, title) is set, or when city, district or neighborhood is null or
 * blank.
 */
package com.telnedex.beymen.v2.presentation.address

internal class EditAddressViewModelIsLoginIndividualValidationErrorClosure2(
    private val viewModel: EditAddressViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return !(viewModel.nameSurnameError == null &&
                viewModel.phoneNumberError == null &&
                viewModel.addressError == null &&
                viewModel.addressTitleError == null &&
                !viewModel.city.value.isNullOrBlank() &&
                !viewModel.district.value.isNullOrBlank() &&
                !viewModel.neighborhood.value.isNullOrBlank())
    }
}
