/*
 * Declares one suspend Retrofit PUT that marks an order's open sheet as seen.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.PUT
import retrofit2.http.Path

interface OpenSheetService {

    /**
     * The order id is written into the path and no body is sent.
     */
    @PUT("v1/orders/{orderId}/opensheet-seen")
    suspend fun markOpenSheetSeen(@Path("orderId") orderId: Int): BaseResponseModelV2<Unit>
}
