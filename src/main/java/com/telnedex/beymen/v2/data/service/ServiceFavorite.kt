/*
 * Declares one suspend endpoint that posts a product request and returns the add-to-cart result in
 * the shared response wrapper.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.request.onlinegmc.OnlineGMCProductRequest
import com.telnedex.beymen.model.responses.onlineGMC.OnlineGMCAddCartResponse
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.Body
import retrofit2.http.POST

interface ServiceFavorite {
    /**
     * The path is relative and resolves against the base URL.
     */
    @POST("mborder/AddMultipleToCart")
    suspend fun addMultipleToCart(@Body productRequest: OnlineGMCProductRequest): BaseResponseModelV2<OnlineGMCAddCartResponse>
}
