/*
 * Returns true once a delivery option has been chosen in the view model, otherwise false.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

internal class ReturnRequestViewModelIsValidationErrorReturnCargoClosure2(
    private val viewModel: ReturnRequestViewModel
) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.selectedDeliveryOption.value != null
}
