/*
 * Two invoice kinds, individual or corporate, with no extra values.
 */
package com.telnedex.beymen.v2.presentation.address.util

enum class InvoiceType {
    INDIVIDUAL, CORPORATE
}
