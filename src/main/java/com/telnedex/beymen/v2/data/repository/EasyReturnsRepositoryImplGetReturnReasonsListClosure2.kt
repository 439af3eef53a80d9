/*
 * Wraps the return service's customer return-reasons request as a no-argument suspend function,
 * calling it again on every invocation.
 */
package com.telnedex.beymen.v2.data.repository

class EasyReturnsRepositoryImplGetReturnReasonsListClosure2(
    private val repository: EasyReturnsRepositoryImpl
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? =
        repository.returnService.getCustomerReturnReasons()

}
