/*
 * Captures an order id and shipment number so a later no-argument suspend call can pass both, in
 * that order, to the return service's returnable-items request.
 */
package com.telnedex.beymen.v2.data.repository

class EasyReturnsRepositoryImplGetReturnableOrderItemsClosure2(
    private val repository: EasyReturnsRepositoryImpl,
    private val orderId: String,
    private val shipmentNumber: String
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? =
        repository.returnService.getReturnableOrderItems(orderId, shipmentNumber)

}
