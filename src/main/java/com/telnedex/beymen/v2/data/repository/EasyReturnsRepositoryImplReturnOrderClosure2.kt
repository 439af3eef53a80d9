/*
 * Holds a prepared request body and, each time it is invoked, hands that same body to the return
 * service's return-order call.
 */
package com.telnedex.beymen.v2.data.repository

import okhttp3.RequestBody

class EasyReturnsRepositoryImplReturnOrderClosure2(
    private val repository: EasyReturnsRepositoryImpl,
    private val items: RequestBody
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? =
        repository.returnService.returnOrder(items)

}
