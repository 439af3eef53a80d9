/*
 * Exposes return, cancellation, cargo-company, deeplink and favorite-address calls through one
 * repository, where each override wraps exactly one call on one of four injected services in
 * sendRequest. Every override passes false as sendRequest's second argument. The service call sits
 * inside a lambda, so sendRequest decides when it runs. The class holds no mutable state of its
 * own beyond the injected services.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItemRequest
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.v2.data.service.AccountService
import com.telnedex.beymen.v2.data.service.DeeplinkService
import com.telnedex.beymen.v2.data.service.EasyReturnService
import com.telnedex.beymen.v2.data.service.EasyReturnsService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject
import okhttp3.RequestBody

/**
 * Return and cancellation calls go to returnService, home-return and cargo lookups to
 * easyReturnsService, deeplinks to deeplinkService, and the address flag to accountService.
 */
class EasyReturnsRepositoryImpl @Inject constructor(
    val easyReturnsService: EasyReturnsService,
    val returnService: EasyReturnService,
    val deeplinkService: DeeplinkService,
    val accountService: AccountService
): EasyReturnsRepository {

    override fun getAvailabilityReturnHome(
        orderItemIds: Map<String, Int>,
        isAlternativeDelivery: Boolean
    ) =
        sendRequest({
            // The service takes the flag before the map, which is the reverse of this method's
            // parameter order.
            easyReturnsService.getAvailabilityReturnHome(isAlternativeDelivery, orderItemIds)
        }, false)
    override fun getReturnHome() =
        sendRequest({
            easyReturnsService.getReturnHome()
        }, false)

    override fun getReturnableOrderItems(orderId: String, shipmentNumber:String) =
    sendRequest({ returnService.getReturnableOrderItems(orderId, shipmentNumber) }, false)

    override fun getReturnReasonsList() =
    sendRequest({ returnService.getCustomerReturnReasons() }, false)

    /**
     * The request body is forwarded as given, and this layer neither builds nor checks it.
     */
    override fun returnOrder(returnOrderRequest: RequestBody) =
    sendRequest({ returnService.returnOrder(returnOrderRequest) }, false)

    override fun getCargoCompanies() =
    sendRequest({
        easyReturnsService.getCargoCompanies()
    }, false)

    override fun getDeepLinkNew(
        url: String,
    ) =
        sendRequest({
            // The service receives the result of buildWebViewUrl, not the caller's raw url.
            deeplinkService.getDeeplink(BeymenApplication.buildWebViewUrl(url))
        }, false)

    override fun cancelReturnItems(items: CancelReturnItemRequest) =
    sendRequest({
        returnService.cancelItems(items)
    }, false)

    override fun getOrderPaymentInfo(data: OrderPaymentInfoRequest) =
    sendRequest({
        returnService.getOrderPaymentInfo(data)
    }, false)

    override fun getCancellableOrderItem(orderId: String, sellerCode: String) =
    sendRequest({
        returnService.getCancellableOrderItems(orderId, sellerCode)
    }, false)

    override fun getCancelReasonsList() =
    sendRequest({
        returnService.getCustomerCancelReasons()
    }, false)

    override fun actionFavoriteAddress(addressId: String, isFavorite: Boolean) =
    sendRequest({
        // Both arguments are forwarded unchanged.
        accountService.setFavoriteAddress(addressId, isFavorite)
    }, false)
}
