/*
 * Captures an order-payment-info request so that the call runs later, each time this no-argument
 * suspend function is invoked.
 */
package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import retrofit2.Response

// Fetches the payment info of an order.
internal class ReturnableSuccessRepositoryGetOrderPaymentInfoClosure2(
    private val repository: ReturnableSuccessRepository,
    private val request: OrderPaymentInfoRequest,
) : suspend () -> Response<BaseResponseModel<OrderPaymetInfoResponse>> {
    /**
     * Passes the captured request straight to the factory and returns its Retrofit Response
     * without checking its status or body.
     */
    override suspend fun invoke(): Response<BaseResponseModel<OrderPaymetInfoResponse>> =
        repository.easyReturnFactory.getOrderPaymentInfo(request)
}
