/*
 * Suspend function object holding impl and the five arguments of getMasterPassInstallmentOptions.
 * When invoked, it forwards them unchanged and in the same order to the checkout service.
 */
package com.telnedex.beymen.v2.data.repository

internal class PaymentOptionsRepositoryImplGetMasterPassInstallmentOptionsClosure2(
    private val impl: PaymentOptionsRepositoryImpl,
    private val cardNumbers: List<String>,
    private val cardNames: List<String>,
    private val isPickUp: Boolean?,
    private val isSinglePackage: Boolean?,
    private val isMultipleGiftPackage: Boolean?
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = impl.checkoutService.getMasterpassInstallmentOptions(
        cardNumbers,
        cardNames,
        isPickUp,
        isSinglePackage,
        isMultipleGiftPackage
    )
}
