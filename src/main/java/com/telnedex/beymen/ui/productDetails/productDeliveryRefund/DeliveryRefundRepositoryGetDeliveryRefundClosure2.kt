package com.telnedex.beymen.ui.productDetails.productDeliveryRefund

internal class DeliveryRefundRepositoryGetDeliveryRefundClosure2(
    private val repository: DeliveryRefundRepository,
    private val url: String
) : suspend () -> Any? {

    /**
     * Returns the factory's delivery and refund response for the url, typed loosely as Any?.
     */
    override suspend fun invoke(): Any? =
        repository.productFactory.getDeliveryRefundByUrl(url)
}
