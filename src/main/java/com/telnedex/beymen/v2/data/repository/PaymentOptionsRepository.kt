package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.v2.data.util.network.sendRequest

interface PaymentOptionsRepository{

    /**
     * Default method builds the request closure from this interface and passes false as the second
     * argument to sendRequest.
     */
    fun getOrderProducts(isCampaign: Boolean?, isPriceListServiceUse: Boolean, isNewPayment: Boolean) = sendRequest(
        PaymentOptionsRepositoryImplGetOrderProductsClosure2(this, isCampaign, isPriceListServiceUse, isNewPayment), false)

}
