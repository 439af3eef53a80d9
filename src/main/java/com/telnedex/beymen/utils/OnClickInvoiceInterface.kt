/*
 * Callback that receives an invoice URL string when an invoice is clicked.
 */
package com.telnedex.beymen.utils

interface OnClickInvoiceInterface {
    fun onInvoiceClick(invoiceUrl: String)
}
