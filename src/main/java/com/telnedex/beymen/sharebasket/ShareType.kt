/*
 * Names three share channels, each paired with its own integer value.
 */
package com.telnedex.beymen.sharebasket

enum class ShareType(val value: Int) {
    VIA_BEYMEN(1),
    VIA_SALES_CONSULTANT(2),
    VIA_LINK(3)
}
