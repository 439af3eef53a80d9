/*
 * Serves the checkout success step with an order's detail, the user's full info and a floodlight
 * request, each routed through safeApiCall. The same userFactory is also handed to BaseRepository.
 */
package com.telnedex.beymen.repository

import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.data.remote.factories.FloodlightFactory
import com.telnedex.beymen.data.remote.factories.OrderFactory
import com.telnedex.beymen.data.remote.factories.UserFactory

class CheckoutSuccessRepository(
    val orderFactory: OrderFactory,
    val floodlightFactory: FloodlightFactory,
    val userFactory: UserFactory
) : BaseRepository(userFactory) {

    /**
     * Both orderId and isGuestCheckout are forwarded unchanged to getOrderDetail.
     */
    suspend fun getOrderDetail(orderId: String, isGuestCheckout: Boolean) = safeApiCall {
        orderFactory.getOrderDetail(orderId, isGuestCheckout)
    }

    /**
     * Reads every user field through getAllUserInfo.
     */
    suspend fun getUserProperty() = safeApiCall {
        userFactory.getAllUserInfo()
    }

    /**
     * The url is passed unchanged to the floodlight factory, with its result wrapped by safeApiCall.
     */
    suspend fun sendFloodlightRequest(url: String) = safeApiCall {
        floodlightFactory.sendRequest(url)
    }
}
