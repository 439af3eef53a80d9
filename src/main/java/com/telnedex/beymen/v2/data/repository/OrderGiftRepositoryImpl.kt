/*
 * Wraps the order gift service in sendRequest, passing false as its second argument. The save
 * method reaches the service through its update call, not a separately named save call.
 */
package com.telnedex.beymen.v2.data.repository

import com.telnedex.beymen.model.request.GiftPackageRequest
import com.telnedex.beymen.v2.data.service.OrderGiftService
import com.telnedex.beymen.v2.data.util.network.sendRequest
import javax.inject.Inject

class OrderGiftRepositoryImpl @Inject constructor(
    private val orderGiftService: OrderGiftService
) : OrderGiftRepository {

    /**
     * The request is forwarded as given.
     */
    fun saveOrderGiftPackage(giftPackageRequest: GiftPackageRequest) =
        sendRequest({
            orderGiftService.updateGiftPackage(giftPackageRequest)
        }, false)
}
