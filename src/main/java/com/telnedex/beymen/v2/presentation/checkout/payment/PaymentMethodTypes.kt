/*
 * Enumerates five payment method kinds as named constants for checkout.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

enum class PaymentMethodTypes {
    MASTERPASS_PAYMENT,
    GARANTI_PAYMENT,
    WORLD_PAYMENT,
    WORLD_PAYMENT_CREDIT,
    CREDIT_CARD_PAYMENT,
}
