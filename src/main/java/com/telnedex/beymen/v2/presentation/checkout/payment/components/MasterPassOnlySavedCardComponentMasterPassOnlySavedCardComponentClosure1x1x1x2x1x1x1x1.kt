/*
 * Passes the chosen installment option id unchanged to the callback supplied at construction, with
 * no checks.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

internal class MasterPassOnlySavedCardComponentMasterPassOnlySavedCardComponentClosure1x1x1x2x1x1x1x1(
    private val selectedInstallmentOption: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(arrayId: Int) {
        selectedInstallmentOption(arrayId)
    }
}
