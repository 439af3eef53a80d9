/*
 * Returns true when the card number, name, expiry and CVC error flows all hold null, without
 * checking isValidationActive().
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

internal class PaymentOptionsViewModelIsValidationClosure2(
    private val viewModel: PaymentOptionsViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean = viewModel.cardNumberError.value == null
        && viewModel.cardNameError.value == null
        && viewModel.expiryError.value == null
        && viewModel.cvcError.value == null
}
