package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest

// Fetches the payment info of an order.
internal class ReturnableSuccessRepositoryGetOrderPaymentInfoClosure2(
    private val repository: ReturnableSuccessRepository,
    private val request: OrderPaymentInfoRequest,
) : suspend () -> Any? {
    /**
     * Each invoke sends the same request object again, so calling it twice repeats the fetch with
     * identical input.
     */
    override suspend fun invoke(): Any? =
        repository.easyReturnFactory.getOrderPaymentInfo(request)
}
