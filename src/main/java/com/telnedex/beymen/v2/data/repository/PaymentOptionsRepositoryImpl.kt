/*
 * Wraps checkout, cart, order and settings service calls for the payment step. Each public method
 * builds a block around one service call, hands it to sendRequest or sendRequestWithoutBase, and
 * returns that helper's result unchanged. The repository keeps no state beyond the four injected
 * services, so it imposes no call order of its own. WorldPay and GarantiPay each get a success and
 * a failure call, and Masterpass gets installment, config, 3D order-code, Craftgate 3DS and token
 * calls.
 */
package com.telnedex.beymen.v2.data.repository

import com.google.gson.JsonObject
import com.telnedex.beymen.model.request.MasterpassTokenViaCraftgateRequest
import com.telnedex.beymen.v2.data.model.request.NonFastProductRequest
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.CheckoutService
import com.telnedex.beymen.v2.data.service.OrderService
import com.telnedex.beymen.v2.data.service.SettingService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import com.telnedex.beymen.v2.data.util.network.sendRequestWithoutBase
import javax.inject.Inject

class PaymentOptionsRepositoryImpl
/**
 * The injection framework builds this with all four services, and nothing else is created here.
 */
@Inject
constructor(
    internal val checkoutService: CheckoutService,
    internal val cartService: CartService,
    internal val orderService: OrderService,
    internal val settingService: SettingService
) : PaymentOptionsRepository {

    // Every sendRequest call here passes false as its second argument. The service call inside the
    // block runs only when the helper invokes it.
    fun getPaymentMethod() = sendRequest({ checkoutService.getPaymentMethodActivity() }, false)

    fun completeWorldPay(jsonObject: JsonObject) = sendRequest({
        checkoutService.worldPayPaymentSuccess(jsonObject)
    }, false)

    // Success and failure use separate endpoints, so the caller picks completeWorldPay or
    // failWorldPay by outcome. GarantiPay below follows the same pairing.
    fun failWorldPay(jsonObject: JsonObject) = sendRequest({
        checkoutService.worldPayPaymentFail(jsonObject)
    }, false)

    fun completeGarantiPay(jsonObject: JsonObject) = sendRequest({
        checkoutService.garantiPayPaymentSuccess(jsonObject)
    }, false)

    fun failGarantiPay(jsonObject: JsonObject) = sendRequest({
        checkoutService.garantiPayPaymentFail(jsonObject)
    }, false)

    fun getSettingPayment(amount: Double?) = sendRequest({ settingService.getPaymentOptions(amount) }, false)

    // Like every sendRequestWithoutBase call here, this passes only the block and no flag.
    fun getInstallmentOptions(cardNumber: String, body: Map<String, String>) = sendRequestWithoutBase({
        orderService.getInstallmentOptions(cardNumber, body)
    })

    fun getOrderDetail(orderId: String, isGuestCheckout: Boolean) = sendRequest({ checkoutService.getOrderDetail(orderId, isGuestCheckout) }, false)

    // This is the only member marked override, so it is the only one callable through
    // PaymentOptionsRepository. viewCart always gets true as its first argument.
    override fun getOrderProducts(isPickUp: Boolean?, isSinglePackage: Boolean, isMultipleGiftPackage: Boolean) =
        sendRequest({ orderService.viewCart(true, isPickUp, isSinglePackage, isMultipleGiftPackage) }, false)

    fun getNonFastProducts(nonFastProductRequest: NonFastProductRequest) =
        sendRequest({ cartService.checkFastProducts(nonFastProductRequest) }, false)

    // Unlike getMasterPassInstallmentOptions, only isPickup is nullable here, so both package
    // flags must be supplied.
    fun prePaymentCampaignControl(cardNo: String, paymentMethodCode: String, isPickup: Boolean?, isSinglePackage: Boolean, isMultipleGiftPackage: Boolean) =
        sendRequestWithoutBase({ checkoutService.getPrePaymentCampaignControl(cardNo, paymentMethodCode, isPickup, isSinglePackage, isMultipleGiftPackage) })

    fun getOneCardPointInfo() = sendRequest({ orderService.getLoyaltyPointInfo() }, false)

    fun getMasterPassInstallmentOptions(
        cardNumbers: List<String>,
        cardNames: List<String>,
        isPickUp: Boolean?,
        isSinglePackage: Boolean?,
        isMultipleGiftPackage: Boolean?
    ) = sendRequestWithoutBase({
        checkoutService.getMasterpassInstallmentOptions(
            cardNumbers,
            cardNames,
            isPickUp,
            isSinglePackage,
            isMultipleGiftPackage
        )
    })

    fun getConfigDetails(customerPhone: String, customerID: String) = sendRequestWithoutBase({
        checkoutService.getMasterpassConfig(customerPhone, customerID)
    })

    fun getMasterPass3DOrderCode() = sendRequest({ checkoutService.generateMasterpass3dOrderCode() }, false)

    fun initMasterpassThreeDsViaCraftgate(referenceId: String) = sendRequest({
        checkoutService.initMasterpassThreeDsViaCraftgate(referenceId)
    }, false)

    fun generateMasterpassTokenViaCraftgate(request: MasterpassTokenViaCraftgateRequest) = sendRequest({
        checkoutService.generateMasterpassTokenViaCraftgate(request)
    }, false)

    fun getBasketPriceSummary(isPickUp: Boolean?, isSinglePackage: Boolean?, isMultipleGiftPackage: Boolean?) = sendRequest({
        cartService.getCartSummary(isPickUp, isSinglePackage, isMultipleGiftPackage)
    }, false)
}
