/*
 * Suspend function object that keeps the card number, the payment method code, a nullable pickup
 * flag and two non-null package flags. On invoke, it passes all five unchanged to
 * getPrePaymentCampaignControl.
 */
package com.telnedex.beymen.v2.data.repository

internal class PaymentOptionsRepositoryImplPrePaymentCampaignControlClosure2(
    private val impl: PaymentOptionsRepositoryImpl,
    private val cardNo: String,
    private val paymentMethodCode: String,
    private val isPickup: Boolean?,
    private val isSinglePackage: Boolean,
    private val isMultipleGiftPackage: Boolean
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = impl.checkoutService.getPrePaymentCampaignControl(
        cardNo,
        paymentMethodCode,
        isPickup,
        isSinglePackage,
        isMultipleGiftPackage
    )
}
