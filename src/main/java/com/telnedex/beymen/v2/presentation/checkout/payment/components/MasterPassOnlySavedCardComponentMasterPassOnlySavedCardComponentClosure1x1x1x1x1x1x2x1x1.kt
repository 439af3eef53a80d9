/*
 * Forwards a click straight to the change-card callback and adds no logic of its own.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

internal class MasterPassOnlySavedCardComponentMasterPassOnlySavedCardComponentClosure1x1x1x1x1x1x2x1x1(
    private val changeCardClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        changeCardClick()
    }
}
