/*
 * Exposes one suspend call for fetching user information and three for sending a shared basket,
 * each delegating to one of the two injected factories.
 */
package com.telnedex.beymen.sharebasket

import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.data.remote.factories.ShareBasketFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.model.request.shareBasket.ShareBasketRequest

/**
 * Each call is wrapped in safeApiCall, so callers get its result wrapper rather than the raw
 * factory response.
 */
class ShareBasketRepository (
    val shareBasketFactory: ShareBasketFactory,
    val userFactory: UserFactory
) {
    suspend fun getUserInformation() = safeApiCall { userFactory.getAllUserInfo() }
    /**
     * Sends the request through the share factory's sendShareLink endpoint.
     */
    suspend fun sendShareBasketViaBeymen(shareBasketRequest: ShareBasketRequest) = safeApiCall { shareBasketFactory.sendShareLink(shareBasketRequest) }
    /**
     * Takes the same request type as the Beymen path but calls generateShareUrl instead.
     */
    suspend fun sendShareBasketViaLink(shareBasketRequest: ShareBasketRequest) = safeApiCall { shareBasketFactory.generateShareUrl(shareBasketRequest) }
    /**
     * Takes no request; the factory's createShareTicket call receives no arguments.
     */
    suspend fun sendShareBasketViaSalesConsultant() = safeApiCall { shareBasketFactory.createShareTicket() }

}
