/*
 * Returns true only when all four card field error flows hold null and isValidationActive()
 * returns true; evaluation stops at the first check that fails.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

internal class PaymentOptionsViewModelIsValidationAllClosure2(
    private val viewModel: PaymentOptionsViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return viewModel.cardNumberError.value == null &&
                viewModel.cardNameError.value == null &&
                viewModel.expiryError.value == null &&
                viewModel.cvcError.value == null &&
                viewModel.isValidationActive()
    }
}
