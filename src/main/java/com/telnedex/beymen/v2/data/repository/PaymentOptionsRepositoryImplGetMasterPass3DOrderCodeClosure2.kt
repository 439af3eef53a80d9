/*
 * Suspend function object that, when invoked, asks the checkout service held by impl for a
 * Masterpass 3D order code.
 */
package com.telnedex.beymen.v2.data.repository

internal class PaymentOptionsRepositoryImplGetMasterPass3DOrderCodeClosure2(
    private val impl: PaymentOptionsRepositoryImpl
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = impl.checkoutService.generateMasterpass3dOrderCode()
}
