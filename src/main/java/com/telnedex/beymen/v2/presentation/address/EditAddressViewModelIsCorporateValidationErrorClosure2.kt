/*
 * Reports whether the corporate address form is invalid. It returns true when any of six field
 * errors is set or when city, district or neighborhood is null or blank, and false only when every
 * check passes.
 */
package com.telnedex.beymen.v2.presentation.address

internal class EditAddressViewModelIsCorporateValidationErrorClosure2(
    private val viewModel: EditAddressViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return !(viewModel.companyNameError == null &&
                viewModel.taxOrTcNoError == null &&
                viewModel.taxOfficeError == null &&
                viewModel.phoneNumberError == null &&
                viewModel.addressError == null &&
                viewModel.addressTitleError == null &&
                !viewModel.city.value.isNullOrBlank() &&
                !viewModel.district.value.isNullOrBlank() &&
                !viewModel.neighborhood.value.isNullOrBlank())
    }
}
