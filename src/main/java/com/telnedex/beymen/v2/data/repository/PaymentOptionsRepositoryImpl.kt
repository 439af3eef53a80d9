package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.model.request.NonFastProductRequest
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.CheckoutService
import com.telnedex.beymen.v2.data.service.OrderService
import com.telnedex.beymen.v2.data.service.SettingService

/**
 * Thin suspend facade over four services; each method forwards its arguments unchanged and returns
 * the service result as is, with no caching or error handling here.
 */
class PaymentOptionsRepositoryImpl(
    internal val checkoutService: CheckoutService,
    internal val cartService: CartService,
    internal val orderService: OrderService,
    internal val settingService: SettingService
) {

    suspend fun getPaymentMethod() = checkoutService.getPaymentMethodActivity()

    /**
     * A null amount is passed straight on to the settings service.
     */
    suspend fun getSettingPayment(amount: Double?) = settingService.getPaymentOptions(amount)

    suspend fun getOrderDetail(orderId: String, isGuestCheckout: Boolean) = checkoutService.getOrderDetail(orderId, isGuestCheckout)

    /**
     * The first viewCart argument is always true here; callers cannot change it.
     */
    suspend fun getOrderProducts(isPickUp: Boolean?, isSinglePackage: Boolean, isMultipleGiftPackage: Boolean) =
        orderService.viewCart(true, isPickUp, isSinglePackage, isMultipleGiftPackage)

    suspend fun getNonFastProducts(nonFastProductRequest: NonFastProductRequest) =
        cartService.checkFastProducts(nonFastProductRequest)

    /**
     * The card number is passed through untouched, so any masking or validation must happen before
     * this call.
     */
    suspend fun prePaymentCampaignControl(cardNo: String, paymentMethodCode: String, isPickup: Boolean?, isSinglePackage: Boolean, isMultipleGiftPackage: Boolean) =
        checkoutService.getPrePaymentCampaignControl(cardNo, paymentMethodCode, isPickup, isSinglePackage, isMultipleGiftPackage)

    suspend fun getOneCardPointInfo() = orderService.getLoyaltyPointInfo()

    /**
     * The two lists are forwarded as given; nothing here checks that they have equal length or
     * that their entries pair up by position.
     */
    suspend fun getMasterPassInstallmentOptions(
        cardNumbers: List<String>,
        cardNames: List<String>,
        isPickUp: Boolean?,
        isSinglePackage: Boolean?,
        isMultipleGiftPackage: Boolean?
    ) = checkoutService.getMasterpassInstallmentOptions(
        cardNumbers,
        cardNames,
        isPickUp,
        isSinglePackage,
        isMultipleGiftPackage
    )

    suspend fun getMasterPass3DOrderCode() = checkoutService.generateMasterpass3dOrderCode()

    suspend fun initMasterpassThreeDsViaCraftgate(referenceId: String) =
        checkoutService.initMasterpassThreeDsViaCraftgate(referenceId)


}
