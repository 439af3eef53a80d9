/*
 * Enumerates the three payment kinds used in the checkout payment package.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

enum class PaymentType {
    MP_PAYMENT,
    CREDIT_CARD_PAYMENT,
    GARANTI_PAYMENT
}
