/*
 * Enumerates four kinds of dialog message, with no behaviour attached to the constants.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

enum class DialogMessageType {
    MASTERPASS,
    BANK,
    OTHER,
    OTHER_3D
}
