/*
 * Distinguishes shipping addresses from billing addresses as two enum constants.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

enum class AddressType {
    SHIPPING,
    BILLING
}
