package com.telnedex.beymen.v2.presentation.checkout.components

/**
 * Checkout progress bar steps
 */
enum class CheckoutProgressBarSteps {
    /**
     * Declared in flow order; the progress bar maps each value to which steps are dimmed.
     */
    DELIVERY_INFO_STEP,
    PAYMENT_OPTIONS_STEP,
    ORDER_COMPLETED_STEP
}
