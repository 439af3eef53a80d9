/*
 * Suspend function object that keeps a reference id and, when invoked, passes it to the checkout
 * service's initMasterpassThreeDsViaCraftgate.
 */
package com.telnedex.beymen.v2.data.repository

internal class PaymentOptionsRepositoryImplInitMasterpassThreeDsViaCraftgateClosure2(
    private val impl: PaymentOptionsRepositoryImpl,
    private val referenceId: String
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = impl.checkoutService.initMasterpassThreeDsViaCraftgate(referenceId)
}
