/*
 * Declares the suspend Retrofit calls for OneCard: checking it, removing it, using points from a
 * request body and calculating points for an IMF amount and a loyalty amount. Every call returns
 * its payload wrapped in BaseResponseModelV2.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.request.OneCardUsePointsRequest
import com.telnedex.beymen.model.responses.OneCardCalculatePointResponse
import com.telnedex.beymen.model.responses.OneCardCheckResponse
import com.telnedex.beymen.model.responses.OneCardUsePointsResponse
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OneCardService {

    @GET("mbOneCard/check")
    suspend fun checkOneCard(): BaseResponseModelV2<OneCardCheckResponse>

    /**
     * The payload is typed as Any, so no response model is mapped.
     */
    @GET("mbOneCard/remove")
    suspend fun removeOneCard(): BaseResponseModelV2<Any>

    @POST("mbOneCard/usepoints")
    suspend fun usePoints(@Body req: OneCardUsePointsRequest): BaseResponseModelV2<OneCardUsePointsResponse>

    /**
     * Both amounts are non-null and are sent as Double text. For example, 150.0 and 0.0 give
     * ImfAmount=150.0&LoyaltyAmount=0.0.
     */
    @GET("mbOneCard/pointcalculate")
    suspend fun calculatePoints(
        @Query("ImfAmount") imfAmount: Double,
        @Query("LoyaltyAmount") loyaltyAmount: Double
    ): BaseResponseModelV2<OneCardCalculatePointResponse>
}
