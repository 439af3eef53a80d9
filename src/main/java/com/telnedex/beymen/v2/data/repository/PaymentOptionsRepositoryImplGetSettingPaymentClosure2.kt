/*
 * Suspend function object that keeps a possibly null amount and forwards it unchanged to the
 * settings service's getPaymentOptions.
 */
package com.telnedex.beymen.v2.data.repository

internal class PaymentOptionsRepositoryImplGetSettingPaymentClosure2(
    private val impl: PaymentOptionsRepositoryImpl,
    private val amount: Double?
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = impl.settingService.getPaymentOptions(amount)
}
