package com.telnedex.beymen.ui.cancellable

internal class CancellableSuccessRepositoryGetCancellableOrderItemsClosure2(
    private val repository: CancellableSuccessRepository,
    private val orderID: String?,
    private val sellerCode: String?
) : suspend () -> Any? {
    /**
     * Both orderID and sellerCode may be null and are forwarded as they are.
     */
    override suspend fun invoke(): Any? = repository.easyReturnFactory.getCancellableOrderItems(orderID, sellerCode)
}
