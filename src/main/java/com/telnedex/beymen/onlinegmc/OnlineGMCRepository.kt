/*
 * Thin data layer over OnlineGMCFactory. Each suspend method builds its request, runs the factory
 * call inside safeApiCall and returns what that wrapper yields. The view model posts that result
 * straight to its LiveData.
 */
package com.telnedex.beymen.onlinegmc

import com.telnedex.beymen.data.remote.factories.OnlineGMCFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.request.CartSharerRequest
import com.telnedex.beymen.model.request.onlinegmc.OnlineGMCProductRequest
import com.telnedex.beymen.model.request.onlinegmc.ShareItemRequestModel

class OnlineGMCRepository(val gmcFactory: OnlineGMCFactory) {

    /**
     * Sends every item in one request, together with the sharer and trace ids, either of which may
     * be null.
     */
    suspend fun addToCart(
        sharerId: String?,
        productVariantList: List<ShareItemRequestModel>,
        traceId: String?
    ) = safeApiCall {
        gmcFactory.addMultipleToCart(OnlineGMCProductRequest(sharerId, productVariantList, traceId))
    }

    suspend fun getOnlineGMCList(requestURL: String) = safeApiCall {
        gmcFactory.getOnlineGMCResponse(requestURL)
    }

    suspend fun sendCartSharer(sharerId: String) = safeApiCall {
        gmcFactory.createCartShareActivity(CartSharerRequest(sharerId))
    }
}
