/*
 * Reacts to the result of cancelling an easy return by mirroring the loading state on the
 * fragment. When the response reports success, it requests the order detail again for
 * navArgs.orderId, so the screen reloads.
 */
package com.telnedex.beymen.ui.orderDetail

import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelEasyReturnResponse

internal class OrderDetailFragmentInitializeObserversClosure4(private val fragment: OrderDetailFragment) :
    (StatusModel<*>) -> Unit {
    override fun invoke(t: StatusModel<*>) {
        when (t) {
            is OnLoading -> {
                fragment.showLoading()
            }
            is OnSuccess<*> -> {
                fragment.hideLoading()
                val response = t.data as BaseResponseModel<*>?
                response?.let { model ->
                    (model.result as CancelEasyReturnResponse?)?.let {
                        // Only an explicit true reloads; false, null or a missing result ends with
                        // no message.
                        if (it.isSucceed == true) {
                            fragment.viewModel.getOrderDetail(fragment.navArgs.orderId)
                        }
                    }
                }
            }
            is OnError<*> -> {
                fragment.hideLoading()
                // Falls back to a fixed Turkish text when the error has no message.
                fragment.showMessage(t.msg ?: "Hata oluştu")
            }
        }
    }
}
