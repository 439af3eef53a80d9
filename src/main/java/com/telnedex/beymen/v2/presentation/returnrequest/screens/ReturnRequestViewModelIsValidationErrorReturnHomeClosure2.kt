/*
 * Returns true when any of the corporate cargo, return-home or corporate return-home selections is
 * non-null. It returns false only when all three are null.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

internal class ReturnRequestViewModelIsValidationErrorReturnHomeClosure2(
    private val viewModel: ReturnRequestViewModel
) : () -> Boolean {
    override fun invoke(): Boolean =
        viewModel.selectedCargoCorporate.value != null ||
        viewModel.selectedReturnHome.value != null ||
        viewModel.selectedCorporateReturnHome.value != null
}
