/*
 * Declares the suspend Retrofit GETs for reborn: a paged list of applications, the agreement for
 * one reborn id and the detail of one application.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.reborn.RebornAgreementResponse
import com.telnedex.beymen.v2.data.model.response.reborn.RebornApplicationResult
import com.telnedex.beymen.v2.data.model.response.reborn.RebornDetailResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RebornService {

    /**
     * page and limit are non-null, so both are always in the query string.
     */
    @GET("reborn/list")
    suspend fun getRebornList(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): BaseResponseModelV2<RebornApplicationResult>

    /**
     * The id is written into the path segment between reborn and agreement.
     */
    @GET("reborn/{rebornId}/agreement")
    suspend fun getRebornAgreement(
        @Path("rebornId") rebornId: Int?,
    ): BaseResponseModelV2<RebornAgreementResponse>

    /**
     * The application id is written into the path segment between reborn and detail.
     */
    @GET("reborn/{applicationId}/detail")
    suspend fun getRebornDetail(
        @Path("applicationId") applicationId: Int?,
    ): BaseResponseModelV2<RebornDetailResponse>
}
