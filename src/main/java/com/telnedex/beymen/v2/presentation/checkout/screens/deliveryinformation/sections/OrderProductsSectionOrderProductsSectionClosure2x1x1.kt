package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import android.content.Context

import com.telnedex.beymen.v2.presentation.checkout.CheckoutActivity

// Closes the checkout screen when the context is the checkout activity
internal class OrderProductsSectionOrderProductsSectionClosure2x1x1(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Any other context makes this a no-op. Nothing is finished or navigated when the context
        // is not the checkout activity.
        if (context is CheckoutActivity) {
            context.finish()
        }
    }
}
