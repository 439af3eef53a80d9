/*
 * Captures a payment-info request and the repository so that the payment lookup can run later
 * inside a coroutine. Invoking it forwards the request, which may be null, to the factory's
 * getOrderPaymentInfo, and the caller must handle HTTP errors and empty bodies.
 */
package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import retrofit2.Response

internal class CancellableSuccessRepositoryGetOrderPaymentInfoClosure2(
    private val repository: CancellableSuccessRepository,
    private val request: OrderPaymentInfoRequest?
) : suspend () -> Response<BaseResponseModel<OrderPaymetInfoResponse>> {
    /**
     * Returns the raw factory result.
     */
    override suspend fun invoke(): Response<BaseResponseModel<OrderPaymetInfoResponse>> = repository.easyReturnFactory.getOrderPaymentInfo(request)
}
