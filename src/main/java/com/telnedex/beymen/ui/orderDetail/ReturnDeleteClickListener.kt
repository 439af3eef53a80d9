package com.telnedex.beymen.ui.orderDetail

import android.app.Dialog
import android.view.View
import com.telnedex.beymen.model.responses.easyreturn.CancelEasyReturnRequest

/**
 * Delete button of the return-cancel dialog: asks the view model to cancel the easy return with
 * the tracking number [code] and cargo company code [url], then closes the dialog. The result
 * arrives through cancelEasyReturnStatus, which reloads the order on success.
 */
class ReturnDeleteClickListener(
    private val dialog: Dialog?,
    private val fragment: OrderDetailFragment,
    private val code: String,
    private val url: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.getCancelEasyReturn(CancelEasyReturnRequest(fragment.orderId!!, code, url))
        dialog?.dismiss()
    }
}
