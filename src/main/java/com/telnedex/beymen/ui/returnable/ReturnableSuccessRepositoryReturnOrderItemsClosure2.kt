package com.telnedex.beymen.ui.returnable

import okhttp3.RequestBody

// Sends the return request for the order items.
internal class ReturnableSuccessRepositoryReturnOrderItemsClosure2(
    private val repository: ReturnableSuccessRepository,
    private val request: RequestBody,
) : suspend () -> Any? {
    /**
     * The body is sent as given; each invoke calls returnOrderItems again with the same body.
     */
    override suspend fun invoke(): Any? =
        repository.easyReturnFactory.returnOrderItems(request)
}
