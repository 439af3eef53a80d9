/*
 * Exposes the network calls of the delivery-information step. Each method wraps one call on the
 * user, checkout, lookup, order or cart service in sendRequest, always with false as the second
 * argument. The methods share no state and can be called in any order.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.request.CheckDeliveryChangesRequest
import com.telnedex.beymen.v2.data.service.CartService
import com.telnedex.beymen.v2.data.service.CheckoutService
import com.telnedex.beymen.v2.data.service.LookUpService
import com.telnedex.beymen.v2.data.service.OrderService
import com.telnedex.beymen.v2.data.service.UserService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

/**
 * orderService is internal rather than private because the getOrderProducts closure class reads it
 * through this instance.
 */
class DeliveryInformationRepositoryImpl @Inject constructor(
    private val userService: UserService,
    private val checkoutService: CheckoutService,
    private val lookUpService: LookUpService,
    internal val orderService: OrderService,
    private val cartService: CartService,
) : DeliveryInformationRepository {
    fun getAddressList() = sendRequest({ userService.getAddressList() }, false)

    /**
     * This is the only override here. It hands sendRequest a named closure object, which calls
     * viewCart with true and both package flags.
     */
    override fun getOrderProducts(isSinglePackage: Boolean?, isMultipleGiftPackage: Boolean?) =
        sendRequest(DeliveryInformationRepositoryImplGetOrderProductsClosure2(this, isSinglePackage, isMultipleGiftPackage), false)

    /**
     * All three flags default to null, so a bare call passes null for each one.
     */
    fun getBasketPriceSummary(
        isPickUp: Boolean? = null,
        isSinglePackage: Boolean? = null,
        isMultipleGiftPackage: Boolean? = null
    ) = sendRequest({
        cartService.getCartSummary(isPickUp, isSinglePackage, isMultipleGiftPackage)
    }, false)

    fun getCities(countryID: Int) = sendRequest({ checkoutService.getCitiesForClickAndCollect(countryID) }, false)

    fun getStores(cityID: Int) = sendRequest({ lookUpService.getPickupLocations(cityID) }, false)

    fun postCheckDeliveryChanges(checkDeliveryChangesRequest: CheckDeliveryChangesRequest) = sendRequest({ cartService.checkDeliveryChanges(checkDeliveryChangesRequest) }, false)
}
