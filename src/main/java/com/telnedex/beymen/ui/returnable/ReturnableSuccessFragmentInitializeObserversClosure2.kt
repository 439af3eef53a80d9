/*
 * Observes the payment-info request, showing the spinner while loading and a message on error. On
 * success it clears the middle layout and refills it from the response result. When the result is
 * null, the existing payment rows are left as they are.
 */
package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse

internal class ReturnableSuccessFragmentInitializeObserversClosure2(private val owner: ReturnableSuccessFragment) : (StatusModel<*>) -> Unit {
    override fun invoke(statusModel: StatusModel<*>) {
        when (statusModel) {
            is OnLoading -> {
                owner.showLoading()
            }
            is OnSuccess<*> -> {
                owner.hideLoading()
                with(statusModel) { (data as BaseResponseModel<OrderPaymetInfoResponse>?)?.result }?.also {
                    with(owner) {
                        binding.middleLayout.removeAllViews()
                        // The second, non-null cast is only reached after the null check above has
                        // passed for the same data.
                        createPaymentItems(
                            with(statusModel) {
                                (data as BaseResponseModel<OrderPaymetInfoResponse>).result
                            }
                        )
                    }
                }
            }
            is OnError<*> -> {
                owner.hideLoading()
                owner.showMessage(statusModel.msg ?: "İade bilgisi alınamadı.")
            }
        }
    }
}
