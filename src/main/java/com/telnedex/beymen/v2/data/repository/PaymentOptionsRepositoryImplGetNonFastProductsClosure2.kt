/*
 * Suspend function object that keeps a NonFastProductRequest and passes it to the cart service's
 * checkFastProducts each time it is invoked.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.NonFastProductRequest

internal class PaymentOptionsRepositoryImplGetNonFastProductsClosure2(
    private val impl: PaymentOptionsRepositoryImpl,
    private val nonFastProductRequest: NonFastProductRequest
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = impl.cartService.checkFastProducts(nonFastProductRequest)
}
