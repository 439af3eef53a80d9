package com.telnedex.beymen.v2.data.repository

import com.google.gson.JsonObject
import com.telnedex.beymen.model.request.MasterpassTokenViaCraftgateRequest
import com.telnedex.beymen.v2.data.model.request.InstallmentBankRequestModel
import com.telnedex.beymen.v2.data.model.request.InstallmentProductRequestModel
import com.telnedex.beymen.v2.data.model.request.NonFastProductRequest
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.CheckoutService
import com.telnedex.beymen.v2.data.service.OrderService
import com.telnedex.beymen.v2.data.service.SettingService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import com.telnedex.beymen.v2.data.util.network.sendRequestWithoutBase
import javax.inject.Inject

/**
 * Implements PaymentOptionsRepository by wrapping each service call in sendRequest or
 * sendRequestWithoutBase; every method only forwards its arguments, and the service call runs
 * inside the passed lambda rather than when the method is invoked.
 */
class PaymentOptionsRepositoryImpl
@Inject
constructor(private val checkoutService: CheckoutService,
            private val cartService: CartService,
            private val orderService: OrderService,
            private val settingService: SettingService) : PaymentOptionsRepository {

    // Every sendRequest call in this class passes false as the second argument; new calls should
    // match unless that flag's effect is wanted.
    override fun getPaymentMethod() = sendRequest({
        checkoutService.getPaymentMethods()
    }, false)

    override fun completeWorldPay(jsonObject: JsonObject?) = sendRequest({
        checkoutService.worldPayPaymentSuccess(jsonObject)
    }, false)

    override fun failWorldPay(jsonObject: JsonObject?) = sendRequest({
        checkoutService.worldPayPaymentFail(jsonObject)
    }, false)

    override fun completeGarantiPay(jsonObject: JsonObject?) = sendRequest({
        checkoutService.garantiPayPaymentSuccess(jsonObject)
    }, false)

    override fun failGarantiPay(jsonObject: JsonObject?) = sendRequest({
        checkoutService.garantiPayPaymentFail(jsonObject)
    }, false)

    // A null amount is sent as 0.0, so the service always receives a number and never null.
    override fun getSettingPayment(amount: Double?) = sendRequest({
        checkoutService.getSettingPayment(amount ?: 0.0)
    }, false)

    // Uses sendRequestWithoutBase, unlike most calls here, so this response goes through a
    // different wrapper than the sendRequest calls; keep the pairing when moving calls between
    // services.
    override fun getInstallmentOptions(cardNumber: String?, cardNo: Map<String, String>?) = sendRequestWithoutBase({
        orderService.getInstallmentOptions(cardNumber, cardNo)
    })

    override fun getNonFastProducts(request: NonFastProductRequest?) = sendRequest({
        checkoutService.getNonFastProducts(request)
    }, false)

    override fun initMasterpassThreeDsViaCraftgate(token: String?) = sendRequest({
        checkoutService.initMasterpassThreeDsViaCraftgate(token)
    }, false)

    override fun generateMasterpassTokenViaCraftgate(request: MasterpassTokenViaCraftgateRequest?) = sendRequest({
        checkoutService.generateMasterpassTokenViaCraftgate(request)
    }, false)

    override fun getOneCardPointInfo() = sendRequest({
        checkoutService.getOneCardPointInfo()
    }, false)

    // Masterpass config, prepayment campaign control and Masterpass installments also go through
    // sendRequestWithoutBase; switching them to sendRequest changes how their responses are
    // handled.
    override fun getConfigDetails(customerPhone: String?, customerID: String?) = sendRequestWithoutBase({
        checkoutService.getMasterpassConfig(customerPhone, customerID)
    })

    override fun getMasterPass3DOrderCode() = sendRequest({
        checkoutService.getMasterPass3DOrderCode()
    }, false)

    // isDetailed is non-null while orderNumber may be null; both are forwarded unchanged.
    override fun getOrderDetail(orderNumber: String?, isDetailed: Boolean) = sendRequest({
        checkoutService.getOrderDetail(orderNumber, isDetailed)
    }, false)

    override fun getBasketPriceSummary(isPickUp: Boolean?, isSinglePackage: Boolean?, isMultipleGiftPackage: Boolean?) = sendRequest({
        cartService.getCartSummary(isPickUp, isSinglePackage, isMultipleGiftPackage)
    }, false)

    override fun prePaymentCampaignControl(customerPhone: String?, customerID: String?, isExpress: Boolean?, isCampaignEnabled: Boolean, isBasketChanged: Boolean) = sendRequestWithoutBase({
        settingService.prepaymentCampaignControl(customerPhone, customerID, isExpress, isCampaignEnabled, isBasketChanged)
    })

    // The lists are passed by reference, so changes made to them before the request runs reach the
    // service.
    override fun getMasterPassInstallmentOptions(productList: MutableList<InstallmentProductRequestModel>?,
                                                 bankList: MutableList<InstallmentBankRequestModel>?,
                                                 isPickUp: Boolean?,
                                                 isSinglePackage: Boolean?,
                                                 isMultipleGiftPackage: Boolean?) = sendRequestWithoutBase({
        orderService.getMasterPassInstallmentOptions(productList, bankList, isPickUp, isSinglePackage, isMultipleGiftPackage)
    })
}
