package com.telnedex.beymen.ui.orderDetail

import com.telnedex.beymen.R
import com.telnedex.beymen.utils.OnClickInvoiceInterface

/**
 * Passes an invoice tap to the fragment's view model.
 */
class InvoiceItemClickListener(private val fragment: OrderDetailFragment) : OnClickInvoiceInterface {
    override fun onInvoiceClick(invoiceLink: String) {
        fragment.getString(R.string.invoice_view)
        fragment.viewModel.getDeepLink(invoiceLink)
    }
}
