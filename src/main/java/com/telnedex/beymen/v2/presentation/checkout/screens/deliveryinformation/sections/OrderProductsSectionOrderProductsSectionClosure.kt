package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

// No-op handler for boolean callbacks
internal class OrderProductsSectionOrderProductsSectionClosure : (Boolean) -> Unit {
    /**
     * The checked value is ignored, so the checkbox state is never reported.
     */
    override fun invoke(checked: Boolean) {
    }
}
