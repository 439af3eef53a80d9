package com.telnedex.beymen.payment

sealed class PaymentMethodTypes {
    /**
     * One subtype per payment manager that BasePaymentManager handles; a when on this sealed class
     * has a branch for each.
     */
    object GarantiPayment: PaymentMethodTypes()
    object MasterpassPayment: PaymentMethodTypes()
    object CreditCardPayment: PaymentMethodTypes()
    object BkmPayment: PaymentMethodTypes()
}
