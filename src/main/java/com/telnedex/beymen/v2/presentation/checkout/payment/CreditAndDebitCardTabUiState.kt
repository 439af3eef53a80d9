/*
 * Lists the two states the card tab UI can be in.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

enum class CreditAndDebitCardTabUiState {
    DIFFERENT_CARD,
    CREDIT_CARD
}
