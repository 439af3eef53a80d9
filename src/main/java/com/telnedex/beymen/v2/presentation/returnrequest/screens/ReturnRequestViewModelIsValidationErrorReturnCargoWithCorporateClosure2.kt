/*
 * Returns true when a delivery option or a cargo company is selected, so either one alone is
 * enough.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

internal class ReturnRequestViewModelIsValidationErrorReturnCargoWithCorporateClosure2(
    private val viewModel: ReturnRequestViewModel
) : () -> Boolean {
    override fun invoke(): Boolean =
        viewModel.selectedDeliveryOption.value != null || viewModel.selectedCargoCompany.value != null
}
