/*
 * Names the Masterpass operation that a step completed or requested.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

enum class MasterpassOperationType {
    CHECK_END_USER,
    PAYMENT,
    PURCHASE_REGISTER,
    REGISTER,
    DELETE,
    LINK,
    GET_CARDS,
}
