/*
 * Handles the load states of an order-tracking request: it toggles the fragment's loading
 * indicator and, on success, writes the response's orderDetail into the view model's
 * checkoutThankYou.
 */
package com.telnedex.beymen.ui.orderDetail

import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.ordertracking.OrderTrackingResponseModel
import com.telnedex.beymen.model.responses.BaseResponseModel

internal class OrderDetailFragmentInitializeObserversClosure3(private val fragment: OrderDetailFragment) : (StatusModel<*>) -> Unit {
    override fun invoke(t: StatusModel<*>) {
        when (t) {
            is OnLoading -> {
                fragment.showLoading()
            }
            is OnSuccess<*> -> {
                // The loader is hidden before the value is written.
                fragment.hideLoading()
                // A missing body or result writes null into checkoutThankYou rather than leaving the
                // old value.
                fragment.viewModel.checkoutThankYou.value =
                    (t.data as BaseResponseModel<*>?)?.result?.let {
                        (it as OrderTrackingResponseModel).orderDetail
                    }
            }
            is OnError<*> -> {
                fragment.hideLoading()
                // Because + binds tighter than ?:, the whole two-part text is the fallback, used
                // only when msg is null.
                val message: String = t.msg ?: "Bu sipariş farklı kullanıcıya aittir." +
                        "Lütfen bilgilerini kontrol ediniz."
                fragment.showMessage(message)
            }
        }
    }
}
