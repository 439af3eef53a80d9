/*
 * Masterpass link state of the user and whether saved cards exist.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.masterpass

enum class MasterpassUserStatusV2 {
    NOT_LINKED,
    LINKED_NO_CARDS,
    LINKED_WITH_CARDS,
    NO_ACCOUNT
}
