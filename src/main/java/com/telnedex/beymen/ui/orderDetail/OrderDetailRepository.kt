/*
 * Exposes the order-detail screen's network calls as suspend functions that each delegate to one
 * factory call wrapped in safeApiCall. Callers such as OrderDetailViewModel get a StatusModel back
 * rather than the raw factory response.
 */
package com.telnedex.beymen.ui.orderDetail

import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.data.remote.factories.DeeplinkFactory
import com.telnedex.beymen.data.remote.factories.OrderFactory
import com.telnedex.beymen.data.remote.factories.OrderTrackingFactory
import com.telnedex.beymen.model.responses.easyreturn.CancelEasyReturnRequest

/**
 * Factories are injected through the constructor and kept as public properties.
 */
class OrderDetailRepository(
    val orderFactory: OrderFactory,
    val deeplinkFactory: DeeplinkFactory,
    val orderTrackingFactory: OrderTrackingFactory
) {

    /**
     * Each call goes through safeApiCall, whose result is the StatusModel that
     * OrderDetailViewModel posts directly to its LiveData.
     */
    suspend fun orderDetailV2(orderID: String) = safeApiCall {
        // The second argument is fixed to false for every order-detail request made here.
        orderFactory.getOrderDetail(
            orderID,
            false
        )
    }

    suspend fun getCancelEasyReturn(request: CancelEasyReturnRequest) = safeApiCall {
        // The request object is passed to the factory as given.
        orderFactory.cancelEasyReturn(request)
    }

    suspend fun getDeeplink(url: String) = safeApiCall {
        // The url is forwarded unchanged to the deeplink factory.
        deeplinkFactory.getDeeplink(url)
    }
}
