package com.telnedex.beymen.ui.returnable

// Fetches the returnable items of an order for the given seller.
internal class ReturnableSuccessRepositoryGetReturnableOrderItemsClosure2(
    private val repository: ReturnableSuccessRepository,
    private val orderID: String,
    private val sellerCode: String,
) : suspend () -> Any? {
    /**
     * Both the order and the seller code are passed on, so items are scoped to that seller within
     * the order.
     */
    override suspend fun invoke(): Any? =
        repository.easyReturnFactory.getReturnableOrderItems(orderID, sellerCode)
}
