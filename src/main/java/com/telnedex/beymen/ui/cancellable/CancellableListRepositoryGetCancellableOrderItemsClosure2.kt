package com.telnedex.beymen.ui.cancellable

import retrofit2.Response

internal class CancellableListRepositoryGetCancellableOrderItemsClosure2(
    private val isCancellable: Boolean,
    private val repository: CancellableListRepository,
    private val orderID: String,
    private val sellerCode: String
) : suspend () -> Response<*> {

    /**
     * True lists cancellable items, false lists returnable items, both for the same order and
     * seller.
     */
    override suspend fun invoke(): Response<*> =
        if (isCancellable)
            repository.easyReturnFactory.getCancellableOrderItems(orderID, sellerCode)
        else
            repository.easyReturnFactory.getReturnOrderItems(orderID, sellerCode)
}
