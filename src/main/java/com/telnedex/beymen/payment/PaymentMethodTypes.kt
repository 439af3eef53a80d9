package com.telnedex.beymen.payment

sealed class PaymentMethodTypes {
    /**
     * This is the only subtype, so a when on this sealed class has a single branch.
     */
    object GarantiPayment: PaymentMethodTypes()
}
