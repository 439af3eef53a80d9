package com.telnedex.beymen.ui.cancellable

import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest

internal class CancellableSuccessRepositoryGetOrderPaymentInfoClosure2(
    private val repository: CancellableSuccessRepository,
    private val request: OrderPaymentInfoRequest?
) : suspend () -> Any? {
    /**
     * Returns the raw factory result as Any?, so callers must cast it.
     */
    override suspend fun invoke(): Any? = repository.easyReturnFactory.getOrderPaymentInfo(request)
}
