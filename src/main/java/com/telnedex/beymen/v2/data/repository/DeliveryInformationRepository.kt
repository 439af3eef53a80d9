package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.util.network.sendRequest

interface DeliveryInformationRepository {
    /**
     * Both flags default to null, so callers may leave either unset and it is passed on as null.
     */
    fun getOrderProducts(isExchange: Boolean? = null, isCheckExternalOrder: Boolean? = null) =
        sendRequest({ getOrderProductsRequest(this, isExchange = isExchange, isCheckExternalOrder = isCheckExternalOrder) }, false)
}
