/*
 * Declares one suspend Retrofit PUT that sends a gift package request body for an order and
 * returns the resulting gift package.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.request.GiftPackageRequest
import com.telnedex.beymen.model.responses.GiftPackageResponse
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.Body
import retrofit2.http.PUT

interface OrderGiftService {

    @PUT("v1/orders/gift-package")
    suspend fun updateGiftPackage(@Body body: GiftPackageRequest): BaseResponseModelV2<GiftPackageResponse>
}
