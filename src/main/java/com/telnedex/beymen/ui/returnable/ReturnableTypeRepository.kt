package com.telnedex.beymen.ui.returnable

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.data.remote.factories.EasyReturnFactory

/**
 * Wraps the easy-return and deeplink factories so each call goes through safeApiCall, which turns
 * the result into a status model the view models can post.
 */
class ReturnableTypeRepository(
    val easyReturnFactory: EasyReturnFactory, val deeplinkFactory: DeeplinkFactory
) {
    suspend fun getAvailablecargocompanies(
        orderID: String,
        addressId: Int,
        isAlternativeDelivery: Boolean
    ) = safeApiCall {
        easyReturnFactory.getAvailableCargoCompanies(
            orderID,
            addressId,
            isAlternativeDelivery
        )
    }

    /**
     * The URL is normalized before it reaches the deeplink factory, so callers may pass it as
     * received.
     */
    suspend fun getDeeplink(url: String) = safeApiCall {
        deeplinkFactory.getDeeplink(
            BeymenApplication.buildWebViewUrl(url)
        )
    }
}
