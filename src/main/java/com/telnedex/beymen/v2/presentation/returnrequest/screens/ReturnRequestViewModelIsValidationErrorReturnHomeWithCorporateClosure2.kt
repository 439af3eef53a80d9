/*
 * Checks the corporate cargo, return-home and corporate return-home selections plus the selected
 * cargo company. Any one non-null selection yields true.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

internal class ReturnRequestViewModelIsValidationErrorReturnHomeWithCorporateClosure2(
    private val viewModel: ReturnRequestViewModel
) : () -> Boolean {
    override fun invoke(): Boolean =
        viewModel.selectedCargoCorporate.value != null ||
        viewModel.selectedReturnHome.value != null ||
        viewModel.selectedCorporateReturnHome.value != null ||
        viewModel.selectedCargoCompany.value != null
}
